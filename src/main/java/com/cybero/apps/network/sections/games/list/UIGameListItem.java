/*
 * One Game row. setData fills the icon, the uppercased title and description, and a price label,
 * then collapses the description to zero height and full transparency. expand and fade move the
 * row by a progress value through lerp, using the description height read from a dimension
 * resource as the fully expanded height. A tap opens the game's link URL.
 */
package com.cybero.apps.network.sections.games.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.games.data.Game;
import com.jalsator.intents.URLIntent;
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.jalsator.widget.UIText;

public class UIGameListItem extends UIComponent implements IUIGameListItem {
    public static final String TAG = "UIGameListItem";

    protected Game          m_data;
    protected int           m_descriptionTxtHeight;
    protected UIImage       m_uiIcon;
    protected UIButton      m_uiPriceBtn;
    protected UIText        m_uiTitleTxt;
    protected UIText        m_uiDescriptionTxt;
    protected View          m_uiGameRow;

    public UIGameListItem(Context p_context) {
        super(p_context);
    }

    public Game getData() {
        return m_data;
    }

    public void setData(Game p_value) {
        m_data = p_value;

        m_uiIcon.setURL(p_value.iconURL);

        m_uiDescriptionTxt.setText(p_value.description.toUpperCase());
        // The price label is built as text: "0.00" gives "FREE  | GET IT NOW" and "1.99" gives
        // "$1.99  | GET IT NOW". The check compares strings, so "0" or "0.0" would not show as
        // free.
        String price = (p_value.price.equalsIgnoreCase("0.00")) ? "FREE" : "$" + p_value.price;
        price += "  | GET IT NOW";
        m_uiPriceBtn.setText(price);
        m_uiTitleTxt.setText(p_value.title.toUpperCase());

        // Each bind collapses the description, so a reused row starts hidden whatever state it was
        // left in.
        setDescriptionHeight(0);
        m_uiDescriptionTxt.setAlpha(0.0f);
    }

    public void setDescriptionHeight(float p_value) {
        ViewGroup.LayoutParams params = m_uiDescriptionTxt.getLayoutParams();
        // A fractional height is truncated to whole pixels.
        params.height = (int) p_value;
        m_uiDescriptionTxt.setLayoutParams(params);
    }

    @Override
    public void expand(float p_t) {
        // lerp(p_t, H, 0) equals H times p_t, so with a 120px description and p_t 0.5 the text is
        // 60px tall at alpha 0.5.
        setDescriptionHeight(lerp(p_t, m_descriptionTxtHeight, 0));
        m_uiDescriptionTxt.setAlpha(p_t);

        // The icon moves from a quarter of its height upward at p_t 1 to zero at p_t 0, e.g. -20px
        // for an 80px icon at p_t 1.
        m_uiIcon.setTranslationY(lerp(p_t, -m_uiIcon.getHeight() * .25f, 0));
    }

    @Override
    public void fade(float p_t) {
        // Alpha fades faster than the icon position
        setAlpha(p_t * p_t);

        // The icon offset follows p_t in a straight line, e.g. alpha 0.25 while the icon is at
        // half its offset when p_t is 0.5.
        m_uiIcon.setTranslationY(lerp(p_t, -m_uiIcon.getHeight() * .25f, 0));
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.game_list_item);

        // Children are not clipped, so the icon stays visible when it is moved above the row's top
        // edge.
        setClipChildren(false);

        m_uiIcon = (UIImage) findViewById(R.id.icon);
        m_uiPriceBtn = (UIButton) findViewById(R.id.priceTxt);
        m_uiTitleTxt = (UIText) findViewById(R.id.titleTxt);
        m_uiDescriptionTxt = (UIText) findViewById(R.id.descriptionTxt);
        m_uiGameRow = findViewById(R.id.gameRow);
        m_descriptionTxtHeight = (int) getResources().getDimension(R.dimen.game_description_height);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // m_data is set by setData, so a tap before any bind has no game to open.
                URLIntent.createAndStart(view.getContext(), m_data.linkURL);
            }
        });
    }

    /**
     * p_t 0 returns p_min and p_t 1 returns p_max, with a straight line between them.
     */
    protected float lerp(float p_t, float p_max, float p_min) {
        return (p_max - p_min) * p_t + p_min;
    }
}
