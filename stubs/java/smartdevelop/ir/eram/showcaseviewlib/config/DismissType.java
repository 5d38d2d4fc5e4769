/* Stand-in for the GuideView showcase library (smartdevelop.ir.eram.showcaseviewlib, not served): what dismisses the guide. */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside,
    anywhere,
    targetView
}
