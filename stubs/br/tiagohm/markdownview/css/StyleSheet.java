/* Stand-in for the unserved MarkdownView library (br.tiagohm.markdownview): only the members this project calls. */
package br.tiagohm.markdownview.css;

/** A style sheet a MarkdownView puts into the page head. */
public interface StyleSheet {

    /** The HTML that goes into the page head. */
    String toHTML();
}
