// Stand-in for Diooto's DiootoConfig (net.moyokoo.diooto): the viewer's content types.
package net.moyokoo.diooto.config;

public class DiootoConfig {
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;
}
