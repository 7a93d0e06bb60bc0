/*
 * Turns a Message into styled text for a TextView: a colored, clickable username label followed by
 * a body rendered from HTML. The body has its angle brackets escaped, is profanity filtered and
 * linkified, and gets emoji image links before Html.fromHtml parses it. Username and emoji links
 * carry actions encoded by a shared MessageActionEncoder, and mentioned messages get a white label
 * on black. The joined text then loses its link underlines and gets the configured line height;
 * setConfig supplies colors, emojis and profanity settings.
 */
package com.cybero.chat.channel.messages;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.cybero.account.data.User;
import com.cybero.apps.network.R;
import com.cybero.chat.channel.messages.actions.MessageAction;
import com.cybero.chat.channel.messages.actions.MessageActionEncoder;
import com.cybero.chat.channel.messages.actions.MessageActionType;
import com.cybero.chat.channel.messages.emojis.Emoji;
import com.cybero.chat.channel.messages.filters.ProfanityFilter;
import com.cybero.chat.config.data.ChatResources;
import com.cybero.chat.config.data.Color;
import com.jalsator.text.FontRegistry;
import com.jalsator.text.RemoteImageGetterFactory;
import com.jalsator.text.spans.CustomLineHeightSpan;
import com.jalsator.text.spans.CustomTypefaceSpan;
import com.jalsator.utils.ResourceUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageFormatter {

    // region Constants

    protected static final MessageActionEncoder k_ACTION_ENCODER;

    static {
        // Shared encoder that turns a MessageAction into an href string, used for both username
        // and emoji links.
        k_ACTION_ENCODER = new MessageActionEncoder();
    }

    // endregion

    // region Variables

    protected ChatResources m_config;
    /**
     * Passed as both width and height to the image getter, so emoji images are square.
     */
    protected int m_emojiSize;
    protected RemoteImageGetterFactory m_imgGetterFactory;
    protected ProfanityFilter m_profanityFilter;

    // endregion

    // region Constructor

    public MessageFormatter(RemoteImageGetterFactory imgGetterFactory, int emojiSize){
        m_imgGetterFactory = imgGetterFactory;
        m_emojiSize = emojiSize;
        // Default resources let format run before setConfig; setConfig replaces them.
        m_config = new ChatResources();
        m_profanityFilter = new ProfanityFilter();
    }

    // endregion

    // region Public Methods

    public void setConfig(ChatResources config){
        m_config = config;
        // The filter takes its profanity settings from the same resources, so both change
        // together.
        m_profanityFilter.setConfig(config.getProfanity());
    }

    public CharSequence format(TextView textView, Message message, boolean isMentioned){
        // Convert body to safe, profanity filtered html and add emojis and
        // linkify
        Context context = textView.getContext();
        Spannable user = formatUser(message, isMentioned);

        SpannableStringBuilder prefix = new SpannableStringBuilder();
        // Only angle brackets are escaped, so typed text cannot add tags; the anchors and images
        // are inserted after this step. Profanity filtering runs before linkify, so links are
        // built on the filtered text.
        String body = message.body
            .replace("<","&#60;")
            .replace(">","&#62;");
        body = linkify(m_profanityFilter.filter(body));
        body = formatEmojis(body);

        // Parses the assembled HTML; img tags are fetched by a getter sized m_emojiSize by
        // m_emojiSize for this TextView.
        Spannable msg = (Spannable)Html.fromHtml(
            body,
            m_imgGetterFactory.create(true, textView, m_emojiSize, m_emojiSize),
            null
        );
        CustomTypefaceSpan typeface = new CustomTypefaceSpan(FontRegistry.get(
            context,
            context.getString(R.string.font_NEW_LETTER_GOTHIC_BOLD)
        ));

        if (isMentioned){
            BackgroundColorSpan bgColor = new BackgroundColorSpan(android.graphics.Color.BLACK);
            // The range matches the mentioned label of two spaces, the name and two spaces.
            // Example: username bob gives 3 + 4 = 7 characters.
            user.setSpan(
                bgColor,
                0, message.username.length() + (isMentioned ? 4 : 0),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        // Without a mention the label is the name followed by a colon, so the typeface covers the
        // name only; for bob, characters 0 to 3.
        user.setSpan(
            typeface,
            0, message.username.length() + (isMentioned ? 4 : 0),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        prefix.append(user);
        prefix.append(msg);
        // Runs after both parts are joined, so the username anchor and the body links all lose
        // their underline.
        prefix = stripURLUnderlines(prefix);
        prefix.setSpan(
            new CustomLineHeightSpan(ResourceUtil.getInteger(R.integer.chat_line_height, context)),
            0, prefix.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return prefix;
    }

    // endregion

    // region Methods

    protected Spannable formatUser(Message message, boolean isMentioned){
        // A missing color falls back to RED, and a color name absent from the configured colors
        // renders as black.
        String colorName = TextUtils.isEmpty(message.color)
            ? "RED"
            : message.color.toUpperCase();
        String color = m_config.getColors().containsKey(colorName)
            ? m_config.getColors().get(colorName).value
            : "#000000";

        // Mentioned names are white so they read on the black background that format adds.
        String user = "<font color=\"" + (isMentioned ? "#ffffff" : color) + "\">";
        user += "<a href=\"" + TextUtils.htmlEncode(k_ACTION_ENCODER.encode(
            new MessageAction(
                MessageActionType.USER,
                new User(
                    colorName,
                    message.uid,
                    message.username
                )
            )
        )) + "\">";
        user += isMentioned ? "&nbsp;&nbsp;" : "";
        user += TextUtils.htmlEncode(message.username.toUpperCase());
        user += !isMentioned ? ":" : "&nbsp;&nbsp;";
        user += "</a>";
        user += "</font>";
        user += "&nbsp;";

        return (Spannable)Html.fromHtml(user);
    }

    protected String formatEmojis(String body){
        Pattern pattern = Pattern.compile("::([^:]+)::");
        // Checked on the raw body; when it ends with '::', as in 'hi ::SMILE::', a non-breaking
        // space is appended after the trailing image.
        boolean lastIsEmoji = body.lastIndexOf("::") == body.length() - 2;
        HashMap<String, Emoji> allEmojis = m_config.getEmojis();

        if (pattern != null){
            Matcher matcher = pattern.matcher(body);

            while (matcher.find()){
                String group = matcher.group();
                // Drops the two colons on each side and upper-cases the name, so '::smile::' looks
                // up SMILE; names that are not configured stay as text.
                String emoji = group.subSequence(2, group.length() - 2).toString().toUpperCase();

                if (allEmojis.containsKey(emoji)){
                    // String.replace swaps every copy of the token at once, while the matcher
                    // keeps scanning the original string.
                    body = body.replace(matcher.group(), getEmojiString(allEmojis.get(emoji)));
                }
            }
        }
        body += lastIsEmoji ? "&nbsp;" : "";

        return body;
    }

    protected String getEmojiString(Emoji emoji){
        String msg = "<a href=\"" +
            k_ACTION_ENCODER.encode(
                new MessageAction(
                    MessageActionType.EMOJI,
                    emoji
                )
            )
            + "\">";
        // The image URL is loaded later by the image getter passed to Html.fromHtml.
        msg += "<img src=\"" + emoji.url + "\">";
        msg += "</a>";

        return msg;
    }

    protected String linkify(String body){
        SpannableString msg = new SpannableString(body);
        // Marks web URLs, email addresses and phone numbers in the plain text as URLSpans.
        Linkify.addLinks(msg, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        String formatted = "";
        URLSpan[] urls = msg.getSpans(0, msg.length(), URLSpan.class);
        int index = 0;

        for (URLSpan url : urls) {
            int start = msg.getSpanStart(url);
            int end = msg.getSpanEnd(url);

            if (index < start){
                formatted += body.substring(index, start);
            }
            formatted += "<a href=\"" + url.getURL() + "\">" +
                body.substring(start, end) + "</a>";
            index = end;
        }

        if (index < body.length()){
            formatted += body.substring(index);
        }

        return formatted;
    }

    protected SpannableStringBuilder stripURLUnderlines(SpannableStringBuilder text) {
        URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);

        for (URLSpan span: spans) {
            // Adds an UnderlineSpan over each link range whose draw state turns underlining off;
            // the URLSpan stays, so links remain clickable.
            text.setSpan(new UnderlineSpan() {
                public void updateDrawState(TextPaint tp) {
                    tp.setUnderlineText(false);
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), 0);
        }

        return text;
    }

    // endregion
}
