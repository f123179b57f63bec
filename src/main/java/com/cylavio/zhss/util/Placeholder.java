/*
 * An empty package-private class with only a no-argument constructor and no state.
 */
package com.cylavio.zhss.util;

class Placeholder {
    Placeholder() {}
}
