/*
 * Empty package-private class with no members or behavior.
 */
package com.cylavio.zhss.view;

class Placeholder {
}
