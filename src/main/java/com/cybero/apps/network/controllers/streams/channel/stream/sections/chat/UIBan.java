package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cybero.apps.network.R;
import com.cybero.chat.user.ban.Ban;

/**
 * The notice above the chat input that the user is banned from the chat (with the ban's reason,
 * when it has one). Hidden until a ban is shown.
 */
public class UIBan extends AppCompatTextView {

    public UIBan(Context context) { this(context, null); }
    public UIBan(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public UIBan(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(View.GONE);
    }

    public void show(Ban ban) {
        String text = getContext().getString(R.string.chat_banned);
        setText(TextUtils.isEmpty(ban.reason) ? text : text + "\n" + ban.reason);
        setVisibility(View.VISIBLE);
    }
}
