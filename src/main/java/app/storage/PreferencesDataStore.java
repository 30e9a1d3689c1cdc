package app.storage;

// The preferences DataStore.
public final class PreferencesDataStore {
}
