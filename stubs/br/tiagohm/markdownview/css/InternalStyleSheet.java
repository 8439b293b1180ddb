/* Stand-in for the unserved MarkdownView library (br.tiagohm.markdownview): only the members this project calls. */
package br.tiagohm.markdownview.css;

import java.util.LinkedHashMap;
import java.util.Map;

/** CSS rules held in memory and written as one {@code <style>} element. */
public class InternalStyleSheet implements StyleSheet {
    private final Map<String, StringBuilder> rules = new LinkedHashMap<>();

    /** Adds declarations such as {@code "color: #333"} to the rule of the selector. */
    public void addRule(String selector, String... declarations) {
        StringBuilder rule = rules.get(selector);
        if (rule == null) {
            rule = new StringBuilder();
            rules.put(selector, rule);
        }
        for (String declaration : declarations) {
            rule.append(declaration).append(';');
        }
    }

    @Override
    public String toHTML() {
        StringBuilder css = new StringBuilder("<style>");
        for (Map.Entry<String, StringBuilder> rule : rules.entrySet()) {
            css.append(rule.getKey()).append('{').append(rule.getValue()).append('}');
        }
        return css.append("</style>").toString();
    }
}
