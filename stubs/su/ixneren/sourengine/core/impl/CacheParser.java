// Stand-in for the maker's su.ixneren.sourengine parser: splits markup into its top-level tags; rendering logs span text.
package su.ixneren.sourengine.core.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.sourengine.core.api.components.IComponent;
import su.ixneren.sourengine.core.api.components.IRenderItem;
import su.ixneren.sourengine.core.api.utils.ICacheParser;

public class CacheParser implements ICacheParser, IRenderItem {

    private static final Pattern OPEN = Pattern.compile("<([a-zA-Z][\\w-]*)((?:\\s+[\\w-]+=\"[^\"]*\")*)\\s*>");
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    private List<IComponent> components = new ArrayList<>();

    @Override
    public ICacheParser parse(String format, Object... args) {
        String markup = String.format(format, args);
        List<IComponent> parsed = new ArrayList<>();
        Matcher open = OPEN.matcher(markup);
        int from = 0;
        while (open.find(from)) {
            String name = open.group(1);
            int close = findClose(markup, name, open.end());
            Map<String, String> attributes = new LinkedHashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(open.group(2));
            while (attribute.find()) attributes.put(attribute.group(1), attribute.group(2));
            parsed.add(new Tag(name, attributes, markup.substring(open.end(), close)));
            from = close + name.length() + 3;
        }
        components = parsed;
        return this;
    }

    /** The start of the "</name>" that closes the tag opened before from, skipping nested tags of that name. */
    private static int findClose(String markup, String name, int from) {
        Matcher matcher = Pattern.compile("<(/?)" + Pattern.quote(name) + "[\\s>]").matcher(markup);
        int depth = 1;
        while (matcher.find(from)) {
            if (matcher.group(1).isEmpty()) depth++;
            else if (--depth == 0) return matcher.start();
            from = matcher.end();
        }
        throw new IllegalArgumentException("<" + name + "> is not closed in " + markup);
    }

    @Override
    public void render(float x, float y) {
        for (IComponent component : components) ((Tag) component).render(x, y);
    }

    @Override
    public void renderCenterX(float y) {
        render(ScaleManager.screenCenterX - getW() / 2, y);
    }

    @Override
    public void renderCenterX(float x, float y) {
        render(x - getW() / 2, y);
    }

    @Override
    public float getH() {
        float h = 0;
        for (IComponent component : components) h = Math.max(h, ((Tag) component).designHeight());
        return ScaleManager.get(h);
    }

    /** The right-most edge of the tags, scaled. */
    private float getW() {
        float w = 0;
        for (IComponent component : components) w = Math.max(w, ((Tag) component).designRight());
        return ScaleManager.get(w);
    }

    @Override
    public IRenderItem getMainRenderItem() {
        return this;
    }

    @Override
    public List<IComponent> getComponents() {
        return components;
    }
}
