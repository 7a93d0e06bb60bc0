/*
 * Writes the placeholder art of the buttons that have no art of their own: each image is one solid
 * shape (a rectangle or an oval) in its colour, carrying the word of a string resource that says what
 * the button does, in black or white, whichever contrasts more with the colour. A "cut" word is left
 * transparent instead, for icons that the app tints (a tint fills every drawn pixel, so only a cut-out
 * word stays readable). The images are 24dp high, as wide as their word, for xhdpi.
 *
 * Run from the project root: java tools/placeholders/Placeholders.java
 */

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class Placeholders
{
    static final File RES = new File("src/main/res");
    static final int HEIGHT = 48;
    static final Font FONT = new Font(Font.SANS_SERIF, Font.BOLD, 22);

    /** drawable name, shape, colour, string name, how the word is drawn */
    static final String[][] IMAGES = {
        { "icon_menu", "rect", "#616161", "button_menu", "draw" },
        { "icon_settings", "oval", "#757575", "button_settings", "draw" },
        { "icon_back", "rect", "#546E7A", "button_back", "draw" },
        { "icon_close", "rect", "#E53935", "button_close", "draw" },
        { "icon_ok", "oval", "#43A047", "button_ok", "draw" },
        { "icon_open", "rect", "#5E35B1", "button_open", "draw" },
        { "icon_quality", "rect", "#00897B", "button_quality", "draw" },
        { "icon_share", "oval", "#1E88E5", "button_share", "draw" },
        { "icon_generic", "oval", "#78909C", "button_emoji", "draw" },
        { "icon_like", "oval", "#43A047", "button_like", "draw" },
        { "icon_dislike", "rect", "#E53935", "button_dislike", "draw" },
        { "icon_play", "oval", "#43A047", "button_play", "cut" },
        { "icon_play_button", "oval", "#43A047", "button_play", "draw" },
        { "icon_play_toggle_playing", "rect", "#FB8C00", "button_pause", "draw" },
        { "icon_play_toggle_pressed", "oval", "#E91E63", "button_play", "draw" },
        { "icon_play_toggle_paused", "oval", "#43A047", "button_play", "draw" },
        { "icon_cc_toggle_on", "rect", "#FDD835", "button_cc_on", "draw" },
        { "icon_cc_toggle_pressed", "rect", "#E91E63", "button_cc_off", "draw" },
        { "icon_cc_toggle_off", "rect", "#9E9E9E", "button_cc_off", "draw" },
        { "icon_fullscreen_toggle_on", "rect", "#00ACC1", "button_exit_full_screen", "draw" },
        { "icon_fullscreen_toggle_pressed", "rect", "#E91E63", "button_full_screen", "draw" },
        { "icon_fullscreen_toggle_off", "rect", "#607D8B", "button_full_screen", "draw" },
        { "icon_toggle_on", "rect", "#43A047", "button_on", "draw" },
        { "icon_toggle_pressed", "rect", "#E91E63", "button_off", "draw" },
        { "icon_toggle_off", "rect", "#BDBDBD", "button_off", "draw" },
    };

    public static void main(String[] args) throws Exception
    {
        String strings = new String(java.nio.file.Files.readAllBytes(new File(RES, "values/strings.xml").toPath()), "UTF-8");
        File dir = new File(RES, "drawable-xhdpi");
        dir.mkdirs();
        for (String[] image : IMAGES) {
            Matcher word = Pattern.compile("<string name=\"" + image[3] + "\">([^<]*)</string>").matcher(strings);
            if (!word.find()) throw new IllegalStateException("no string " + image[3]);
            ImageIO.write(draw(image[1].equals("oval"), Color.decode(image[2]), word.group(1), image[4].equals("cut")), "png", new File(dir, image[0] + ".png"));
        }
    }

    static BufferedImage draw(boolean oval, Color colour, String word, boolean cut)
    {
        FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(FONT);
        int width = Math.max(HEIGHT, metrics.stringWidth(word) + (oval ? 32 : 16));
        BufferedImage image = new BufferedImage(width, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(colour);
        if (oval) g.fillOval(0, 0, width, HEIGHT);
        else g.fillRect(0, 0, width, HEIGHT);
        if (cut) g.setComposite(AlphaComposite.DstOut);
        else g.setColor(luminance(colour) > 0.18 ? Color.BLACK : Color.WHITE);
        g.setFont(FONT);
        g.drawString(word, (width - metrics.stringWidth(word)) / 2, (HEIGHT - metrics.getHeight()) / 2 + metrics.getAscent());
        g.dispose();
        return image;
    }

    /** Relative luminance; above 0.18 black text has the higher contrast, below it white. */
    static double luminance(Color colour)
    {
        float[] rgb = colour.getRGBColorComponents(null);
        for (int i = 0; i < 3; i++) rgb[i] = (float) (rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4));
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }
}
