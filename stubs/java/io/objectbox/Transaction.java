// Stand-in for ObjectBox's io.objectbox.Transaction (the ObjectBox native library does not load here):
// the replacement store runs every write under the store's lock, so a transaction only names its store.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
