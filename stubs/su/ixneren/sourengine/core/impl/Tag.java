// Stand-in for the maker's su.ixneren.sourengine tags: one parsed tag, its attributes in design units (numbers or eval(...)).
package su.ixneren.sourengine.core.impl;

import java.util.Map;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.tags.ITagImg;
import su.ixneren.sourengine.core.api.tags.TagCache;

public class Tag implements IComponent, ITagImg {

    private final String name;
    private final Map<String, String> attributes;
    private final String content;
    private TagCache cache;

    public Tag(String name, Map<String, String> attributes, String content) {
        this.name = name;
        this.attributes = attributes;
        this.content = content;
    }

    @Override
    public ITagImg getAsImg() {
        return name.equals("img") ? this : null;
    }

    @Override
    public TagCache getCache() {
        return cache;
    }

    /** Keeps its bounds relative to the origin (x, y); a span adds its text to the draw log. */
    void render(float x, float y) {
        cache = new TagCache(
            x + ScaleManager.get(number("x")),
            y + ScaleManager.get(number("y")),
            ScaleManager.get(number("width")),
            ScaleManager.get(number("height"))
        );
        if (name.equals("span")) RenderUtils.drawn.add(text());
    }

    /** The larger of its size and height attributes. */
    float designHeight() {
        return Math.max(number("size"), number("height"));
    }

    /** Its x plus its width (for a span without one, its text's width at its size). */
    float designRight() {
        float w = attributes.containsKey("width") || !name.equals("span")
            ? number("width")
            : CustomFontRenderer.getStringWidth(FontTypes.minecraftRus, text(), number("size"));
        return number("x") + w;
    }

    /** The content without nested tags (a "<->" in the text is not a tag). */
    private String text() {
        return content.replaceAll("</?[a-zA-Z][\\w-]*(\\s[^>]*)?>", "");
    }

    /** The attribute's value, 0 when it is missing. */
    private float number(String attribute) {
        String value = attributes.get(attribute);
        if (value == null) return 0;
        if (value.startsWith("eval(") && value.endsWith(")")) {
            return new Expression(value.substring(5, value.length() - 1).replace(" ", "")).sum();
        }
        return Float.parseFloat(value);
    }

    /** + - * / and parentheses over numbers, SCREEN_WIDTH and SCREEN_HEIGHT (the screen in design units). */
    private static final class Expression {

        private final String s;
        private int pos;

        Expression(String s) {
            this.s = s;
        }

        float sum() {
            float value = product();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                char op = s.charAt(pos++);
                float right = product();
                value = op == '+' ? value + right : value - right;
            }
            return value;
        }

        private float product() {
            float value = factor();
            while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
                char op = s.charAt(pos++);
                float right = factor();
                value = op == '*' ? value * right : value / right;
            }
            return value;
        }

        private float factor() {
            if (s.charAt(pos) == '(') {
                pos++;
                float value = sum();
                pos++; // ')'
                return value;
            }
            int start = pos;
            while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_' || s.charAt(pos) == '.')) pos++;
            String token = s.substring(start, pos);
            if (token.equals("SCREEN_WIDTH")) return ScaleManager.screenWidth / ScaleManager.get(1);
            if (token.equals("SCREEN_HEIGHT")) return ScaleManager.screenHeight / ScaleManager.get(1);
            return Float.parseFloat(token);
        }
    }
}
