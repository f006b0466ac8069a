/*
 * Board cell view that carries two integers from its layout attributes: a state code that
 * MainActivity reads and writes (1 token, 2 hole, 3 selected, 4 possible landing) and a fixed grid
 * position. The state is kept apart from the drawable, so callers must set both. changeImg and
 * changeImgBack only swap the picture.
 */
package com.brivato.singlehalma;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

public class MyImageView extends ImageView {
    /**
     * Counter for changeImg's four-step picture cycle.
     */
    private int myNumber = 0;
    /**
     * Holds -1 only until the constructor assigns it.
     */
    private int myImgNum = -1;
    private int myPosNum = 0;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attrs, as for MainActivity's placeholder, both reads fall back to 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MyImageView,
                0, 0);
        try {
            // Index 0: Bildnummer, Index 1: Positionsnummer
            myImgNum = a.getInteger(R.styleable.MyImageView_imgNum, 0);
            myPosNum = a.getInteger(R.styleable.MyImageView_posNum, 0);
        } finally {
            // An explicit -1 from the layout is replaced by 1234567, which matches none of the
            // codes MainActivity tests.
            if(myImgNum == -1){
                myImgNum = 1234567;
            }
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle();
        }
    }

    public void changeImg() {
        myNumber++;
        // The first call gives 1 (possible position), followed by selected, hole and token. After
        // int overflow myNumber turns negative, and the negative remainder falls to the default
        // case.
        int temp = myNumber % 4;
        switch (temp) {
            case 0:
                // Clearing first makes the view reload even when the same resource id is set
                // again.
                setImageResource(0);
                setImageResource(R.drawable.token);
                break;
            case 1:
                setImageResource(0);
                setImageResource(R.drawable.possible_position);
                break;
            case 2:
                setImageResource(0);
                setImageResource(R.drawable.selected);
                break;
            case 3:
                setImageResource(0);
                setImageResource(R.drawable.hole2);
                break;
            default:
                setImageResource(0);
                setImageResource(R.drawable.token);
                break;
        }

        invalidate();
        requestLayout();
        // Fuer Testzwecke wird eine Toastnachricht aufgerufen
        String message = "die aktuelle Zahl: " + myPosNum + " modulo: " + temp;
        // The state code is left unchanged, so game logic ignores this cycle.
        Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public int getMyPosNum() {
        return myPosNum;
    }
    public int getMyImgNum() {
        return myImgNum;
    }

    /**
     * Only the code changes; the picture stays until setImageResource is called.
     */
    public void setImgNum(int imgNum){
        myImgNum = imgNum;
    }

    public void changeImgBack() {
        setImageResource(R.mipmap.ic_launcher);
    }

}
