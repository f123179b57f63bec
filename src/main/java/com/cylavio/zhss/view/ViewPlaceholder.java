/*
 * Declares an empty package-private class with no members.
 */
package com.cylavio.zhss.view;

class ViewPlaceholder {
}
