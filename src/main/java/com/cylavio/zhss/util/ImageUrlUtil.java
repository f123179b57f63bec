/*
 * Turns resource references into proxy request URLs on the configured host and passes other
 * strings through unchanged; the url argument must be non-null.
 */
package com.cylavio.zhss.util;

import com.cylavio.zhss.manager.EnvironmentManager;

// Strings containing "<" and ">" are resource ids; the part after ">" is put into a proxy URL.
public class ImageUrlUtil {
    /**
     * A host chosen on the environment screen (AppConfig "ENV_HOST") replaces the built-in one.
     */
    private static String host() {
        String host = EnvironmentManager.getInstance().getHost();
        // Falls back to the built-in default when the environment manager has no host.
        return host != null ? host : "http://resource.example/";
    }

    public static String closestImageUrl(String url, int hopeWidth, int hopeHeight) {
        if (url.contains("<") && url.contains(">")) {
            // Passes the wanted size as hope_width and hope_height, e.g. "<r>42" with 300 and 200
            // ends in "resource_id=42&hope_width=300&hope_height=200".
            url = host() + "resource_proxy/get_closest_image/?secret_key=YOUR_SECRET_KEY&resource_id="
                    + url.split(">")[1] + "&hope_width=" + hopeWidth + "&hope_height=" + hopeHeight;
        }
        return url;
    }

    public static String textUrl(String url) {
        if (url.contains("<") && url.contains(">")) {
            url = host() + "resource_proxy/get_text/?secret_key=YOUR_SECRET_KEY&text_id="
                    + url.split(">")[1];
        }
        return url;
    }
    public static String textThumbnailUrl(String url) {
        if (url.contains("<") && url.contains(">")) {
            // Same text request, with "_thumbnail" appended to the id.
            url = host() + "resource_proxy/get_text/?secret_key=YOUR_SECRET_KEY&text_id="
                    + url.split(">")[1] + "_thumbnail";
        }
        return url;
    }
    public static String resourceUrl(String url) {
        if (url.contains("<") && url.contains(">")) {
            url = host() + "resource_proxy/get_resource/?secret_key=YOUR_SECRET_KEY&resource_id="
                    + url.split(">")[1];
        }
        return url;
    }

    public static String coverUrl(String id){
        // The suffix is appended after the conversion, so a plain id without markers becomes that
        // id followed by "_1_cover".
        return resourceUrl(id)+"_1_cover";
    }

}
