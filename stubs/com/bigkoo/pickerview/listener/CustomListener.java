// Stand-in for Android-PickerView 3.x CustomListener (com.bigkoo.pickerview.listener), not served here: only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called with the inflated custom layout so the caller can wire its own buttons. */
public interface CustomListener {
    void customLayout(View v);
}
