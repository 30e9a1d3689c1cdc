package m0;

// The preferences DataStore.
public final class a_2 {
}
