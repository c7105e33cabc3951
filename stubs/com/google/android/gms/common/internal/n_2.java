// Stand-in for the analytics service's event builder: only records the event category.
package com.google.android.gms.common.internal;

public class n_2 {
    private String category;

    public n_2() {
    }

    public n_2 a(String category) {
        this.category = category;
        return this;
    }

    @Override
    public String toString() {
        return category == null ? "" : category;
    }
}
