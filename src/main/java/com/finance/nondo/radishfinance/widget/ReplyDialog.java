/*
 * A bottom-anchored input dialog. The constructor inflates the layout and pins the window to the
 * bottom of the screen at full width. setHintText and setOnBtnCommitClickListener return the
 * dialog so the calls can be chained. getContent reads the field's current text.
 */
package com.finance.nondo.radishfinance.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.finance.nondo.radishfinance.R;

/**
 * 回复对话框: an input line and a send button at the bottom of the screen. The typed text stays
 * readable through getContent() after dismiss().
 */
public class ReplyDialog extends Dialog {
    private EditText replyEdit;
    private Button replySend;

    public ReplyDialog(Context context) {
        super(context);
        // Has to come before setContentView, because Android refuses window features requested
        // after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reply_dialog);
        replyEdit = (EditText) findViewById(R.id.reply_edit);
        replySend = (Button) findViewById(R.id.reply_send);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView, so the window takes the full width while keeping the layout's
        // own height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Asks for the soft keyboard to show when the dialog's window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public ReplyDialog setHintText(String hint) {
        replyEdit.setHint(hint);
        return this;
    }

    public ReplyDialog setOnBtnCommitClickListener(View.OnClickListener listener) {
        // The button does not close the dialog by itself here. Any dismiss is up to the listener.
        replySend.setOnClickListener(listener);
        return this;
    }

    public String getContent() {
        return replyEdit.getText().toString();
    }
}
