package com.brivato.singlehalma;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * This class is to make custom fonts for the texts
 * Be aware: This class is called in xml
 */

public class MyFontButton extends Button {

    /**
     * Constructor used by layout inflation. Each button loads the font asset itself.
     */
    public MyFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), "JandaManateeSolid.ttf"));
    }
}
