/*
 * Both kinds query StatFs on the external storage directory each time they are invoked, multiply a
 * block count by the block size, and divide by 2^20 in float arithmetic. The result is a boxed
 * Double, so the class can serve as CallbackRunnable's kind 0 producer.
 */
package app.storage;

import android.os.Environment;
import android.os.StatFs;

import kotlin.jvm.functions.Function0;

// Reports external storage space in MiB: kind 0 gives the space still available, any other kind the total size.
public final class StorageSpace implements Function0 {

    public final int kind;
    public final CacheHost owner;

    public StorageSpace(CacheHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return availableStorage();
            default: return totalStorage();
        }
    }

    private double availableStorage() {
        // This throws NullPointerException when the owner is null, although the owner is not
        // otherwise read.
        owner.getClass();
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockBytes = stat.getBlockSizeLong();
        return (stat.getAvailableBlocksLong() * blockBytes) / (float) (1 << 20);
    }

    private double totalStorage() {
        owner.getClass();
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockBytes = stat.getBlockSizeLong();
        // The total counts every block, including ones that are not available. For example, 16,384
        // blocks of 4,096 bytes give 64 MiB.
        return (stat.getBlockCountLong() * blockBytes) / (float) (1 << 20);
    }
}
