/*
 * Intersects a fixed list of requested content types with the supported ones, keeping the
 * requested order, and prints the result as a JSON array through fastjson.
 */
package com.cylavio.zhss;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class ContentTypeFilter {
    public static void filterAndPrintTypes(String[] contentTypes) {
        List<String> filteredTypes = new ArrayList<>();
        List<String> specifiedTypes = new ArrayList<>();
        specifiedTypes.add("imp_rel_objects");
        specifiedTypes.add("numbers");
        specifiedTypes.add("short_text");
        specifiedTypes.add("video");

        String[] supportTypes = new String[]{"video", "short_text", "image", "numbers", "imp_rel_objects"};

        // All four requested types appear in supportTypes, so the printed output is
        // ["imp_rel_objects","numbers","short_text","video"]. The break stops the inner scan at
        // the first match.
        for (String specifiedType : specifiedTypes) {
            for (String supportType : supportTypes) {
                if (supportType.equals(specifiedType)) {
                    filteredTypes.add(supportType);
                    System.out.println("循环次数");
                    break;
                }
            }
        }

        String json = JSON.toJSONString(filteredTypes);
        System.out.println(json);
    }
}
