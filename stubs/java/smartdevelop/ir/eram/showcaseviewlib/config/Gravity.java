/* Stand-in for the GuideView showcase library (smartdevelop.ir.eram.showcaseviewlib, not served): where the message box sits. */
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    auto,
    center
}
