// Stand-in for the old chat UI kit's com.hyphenate.easeui.widget.chatrow.EaseChatRow: base of a
// custom message row. A subclass inflates its views into this layout, finds them, and fills them
// from the message.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    /**
     * Runs onInflateView and then onFindViewById.
     */
    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.adapter = adapter;
        this.message = message;
        this.position = position;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
    }

    /**
     * Fills the row with the message: onSetUpView, then onViewUpdate.
     */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        onSetUpView();
        onViewUpdate(message);
    }

    /** Inflate the row's views into this layout (e.g. inflater.inflate(layout, this)). */
    protected abstract void onInflateView();

    /** Look up the inflated views. */
    protected abstract void onFindViewById();

    /** Show the message's current state. */
    protected abstract void onViewUpdate(EMMessage msg);

    /** Fill the views from {@link #message}. */
    protected abstract void onSetUpView();
}
