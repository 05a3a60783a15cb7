/*
 * Emits script for an animation built from gif.agif and gif_ff.bin at the widget's location, and
 * one-line calls that resume, pause or close it. start delegates to gifJS with the "_gif" id and
 * index. Resume, pause and stop each return a single line naming this.gif followed by index, so
 * index must not change between start and these calls. Color is never used.
 */
package com.prisavan.qjs.widgets;

import com.prisavan.qjs.QjsDependence;
import com.prisavan.qjs.QjsWidget;

import java.util.ArrayList;
import java.util.List;

public class QjsGif extends QjsWidget {
    public QjsGif(String label) {
        super(label);
    }

    @Override
    public List<String> getImageNames() {
        List<String> list = new ArrayList<>();
        // Only the base name gif is listed, although start passes both gif.agif and gif_ff.bin.
        list.add("gif");
        return list;
    }

    @Override
    public List<QjsDependence> getDependences() {
        List<QjsDependence> list = new ArrayList<>();
        list.add(new QjsDependence("gif", "gif.js"));
        return list;
    }

    @Override
    public String start() {
        return gifJS("_gif", "gif.agif", "gif_ff.bin", this.getLocation(), this.index);
    }


    @Override
    public String Resume() {
        // With index 2 this yields two tabs, then this.gif2.anim_resume(); and a newline.
        String gifJS = "\t\tthis.gif" + this.index + ".anim_resume();\n";
        return gifJS;
    }

    @Override
    public String pause() {
        String gifJS = "\t\tthis.gif" + this.index + ".anim_pause();\n";
        return gifJS;
    }

    @Override
    public String stop() {
        // Closes the animation rather than pausing it; pause covers the temporary halt.
        String gifJS = "\t\tthis.gif" + this.index + ".anim_close();\n";
        return gifJS;
    }
}
