// Stand-in for the MaterialIconLib icon view: an ImageView that shows a MaterialDrawableBuilder
// icon in a colour.
package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaterialIconView extends ImageView {

    private MaterialDrawableBuilder.IconValue icon;
    private int color = 0xFF000000;

    public MaterialIconView(Context context) {
        super(context);
    }

    /**
     * Unlike the library, this stub reads no icon or colour from XML attributes.
     */
    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(MaterialDrawableBuilder.IconValue icon) {
        this.icon = icon;
        update();
    }

    public void setColor(int color) {
        this.color = color;
        update();
    }

    private void update() {
        if (icon != null) {
            setImageDrawable(MaterialDrawableBuilder.with(getContext()).setIcon(icon).setColor(color).build());
        }
    }
}
