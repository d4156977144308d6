// Stand-in for the youth Banner library's Transformer (com.youth.banner, not served here): the
// page-turn animation; Tablet swings the new page in around its vertical axis.
package com.youth.banner;

public enum Transformer {
    Tablet
}
