/*
 * Parsed shape of a detail page. head carries the object's own data and tags, page_structure lists
 * section names with titles, and body is a list of section blocks. Each BodyBean is a multi-type
 * row whose getItemType returns item_type_for_adapter. The audio, video and similar-object entries
 * map their URLs through ImageUrlUtil.resourceUrl in their getters, via getUrl and getUrlList,
 * while the stored fields keep the raw values.
 */
package com.cylavio.zhss.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailDataEntity {

    public HeadBean head;
    public List<PageStructureBean> page_structure;
    public List<BodyBean> body;

    /**
     * One section name paired with its title, as two plain strings.
     */
    public static class PageStructureBean {

        public String name;
        public String title;
    }

    public static class HeadBean {
        public String current_page;
        public String fronttype;

        public ObjectDataBean object_data;

        public List<TagsBean> tags;

        public static class ObjectDataBean {
            public String c_name;
            public String img;
            public String name;
            public String aka;
            public String obj_name;
            public String _summary;

            /**
             * When CheckInstance's isPass flag is false, the name goes through
             * StringUtils.replaceIfContains with the arguments "新闻" and "推荐". Once the flag is
             * true, the stored c_name is returned unchanged. The field is public, so reading
             * c_name directly always gives the stored value, whatever the flag.
             */
            public String getC_name() {
                if (!CheckInstance.getInstance().isPass) {
                    return StringUtils.replaceIfContains(c_name,"新闻","推荐");

                }
                return c_name;
            }
        }

        public static class TagsBean {
            public String concept;
            public String key;
            public String name;
        }
    }

    /**
     * One body block shown as a row of a multi-type list. Its section fields are object references
     * that stay null unless assigned, so readers must check the section they expect.
     */
    public static class BodyBean implements MultiItemEntity {

        /**
         * Set by callers before display and returned by getItemType. It is 0 if never set.
         */
        public int item_type_for_adapter;

        public List<NumbersBean> numbers;

        public ImageBean image;

        public AudioBean audio;

        public VideoBean video;

        public RelationStatBeanX relation_stat;

        public ImpRelObjectsBean imp_rel_objects;

        public ImpSimilarObjectsBean imp_similar_objects;

        public ShortTextBean short_text;

        public ArticleBean article;

        public CardAreaBean card_area;

        public List<ArticlesBean> articles;
        public List<RelatedObjectsBean> related_objects;
    public TimeLineBean time_line;

        @Override
        public int getItemType() {
            return item_type_for_adapter;
        }

        /**
         * One numeric figure with its value, min and max bounds, a percent, and text and concept
         * strings. No code here checks value against the bounds.
         */
        public static class NumbersBean {

            public double percent;
            public int max_value;
            public int min_value;
            public String text;
            public String concept;
            public int value;


        }

        /**
         * Image section: title, message and total, plus its entries. The entry link has no getter,
         * so it is used as stored, unlike the audio entries.
         */
        public static class ImageBean {
            public String feaction;
            public String message;
            public String title;
            public int total;

            public List<ObjectsBeanXX> objects;

            public static class ObjectsBeanXX {
                public String concept;
                public String feaction;
                public String key;
                public String link;
                public String title;
            }
        }

        public static class AudioBean {
            public String feaction;
            public String message;
            public String title;
            public int total;

            public List<ObjectsBeanXXXXX> objects;

            /**
             * getLink and getImg map the stored value through getUrl on every call. link and img
             * are public, so direct field reads get the unmapped value.
             */
            public static class ObjectsBeanXXXXX {
                public String concept;
                public String feaction;
                public String key;
                public String link;
                public String title;
                public String img;

                public String getLink() {
                    return getUrl(link);
                }

                public String getImg() {
                    return getUrl(img);
                }

                public boolean isPlay;

                public void setLink(String link) {
                    this.link = link;
                }

                public void setImg(String img) {
                    this.img = img;
                }
            }

        }

        /**
         * Video section: title, message and total, plus its VideoDataBean entries.
         */
        public static class VideoBean {
            public String feaction;
            public String message;
            public String title;
            public int total;
            public List<VideoDataBean> objects;

            /**
             * Only link is private here, so getLink, which maps it through getUrl, is its only
             * read path. img is public and is never mapped.
             */
            public static class ObjectsBean {
                public String concept;
                public String feaction;
                public String key;
                private String link;
                public String title;
                public String img;

                public String getLink() {
                    return getUrl(link);
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }

        }

        /**
         * Relation summary section: title, message and total, plus text entries that each carry
         * their own feaction.
         */
        public static class RelationStatBeanX {
            public String feaction;
            public String message;
            public String title;
            public int total;

            public List<RelationStatBean> relation_stat;

            public static class RelationStatBean {
                public String feaction;
                public String text;
            }

        }

        /**
         * Related-object section. Each object carries a relation_name, tags and a raw image list
         * with no mapping getter, unlike the similar-object entries below.
         */
        public static class ImpRelObjectsBean {
            public String feaction;
            public String message;
            public String title;
            public int total;

            public List<ObjectsBeanXXX> objects;

            public static class ObjectsBeanXXX {
                public String aka;
                public String obj_name;
                public String _summary;
                public String c_name;
                public String name;
                public String relation_name;
                public List<String> image;

                public List<TagsBeanX> tags;

                public static class TagsBeanX {
                    public String concept;
                    public String key;
                    public String name;
                }
            }
        }

        public static class ImpSimilarObjectsBean {
            public String feaction;
            public String message;
            public String title;
            public int total;

            public List<ObjectsBeanXXXX> objects;

            /**
             * Similar object that is its own multi-type row. itemType is set by callers and
             * returned by getItemType.
             */
            public static class ObjectsBeanXXXX implements MultiItemEntity {
                public String obj_name;
                public String _summary;
                public String c_name;
                public String name;
                public List<String> image;
                public String front_type;
                public String audio;
                public String video;
                public int image_number;
                public int itemType;
                public int comments;
                public int good;

                public List<TagsBeanX> tags;

                /**
                 * Returns a new list of mapped URLs when image has entries. A null or empty image
                 * comes back as the same object. The field is public, so direct reads bypass this
                 * mapping.
                 */
                public List<String> getImage() {
                    return getUrlList(image);
                }

                public void setImage(List<String> image) {
                    this.image = image;
                }

                public static class TagsBeanX {
                    public String concept;
                    public String key;
                    public String name;
                }

                @Override
                public int getItemType() {
                    return itemType;
                }
            }
        }

        /**
         * Short text section holding signed text entries with titles.
         */
        public static class ShortTextBean {
            public String feaction;
            public String title;
            public int total;
            public String messaeg;

            public List<ObjectsBeanX> objects;

            public static class ObjectsBeanX {
                public String feaction;
                public String signature;
                public String text;
                public String title;
            }


        }

        /**
         * Time line section: title, total, and its TimeLineDataBean entries.
         */
        public static class TimeLineBean {
            public String feaction;
            public String messaeg;
            public String title;
            public int total;

            public List<TimeLineDataBean> objects;
        }

        /**
         * Card area with two lists: associated searches, each with a structure query, title and
         * redirect page, and large cards, each with a title and summary.
         */
        public static class CardAreaBean {
            public String feaction;
            public String message;
            public int total;

            public List<AssociatedSearchBean> associated_search;

            public List<LargeCardBean> large_card;

            public static class AssociatedSearchBean {
                public String structure_query;
                public String title;
                public String redirect_to_page;
            }

            public static class LargeCardBean {
                public String title;
                public String _summary;
            }
        }

        public static class ArticleBean {
            public String _info;
        }

        /**
         * Article list section. Unlike the other sections, it also carries a fronttype.
         */
        public static class ArticlesBean {
            public String feaction;
            public String message;
            public String title;
            public int total;

            public String fronttype;
            public List<ObjectsBeanXXXXX> objects;

            public static class ObjectsBeanXXXXX {
                private String image;
                public String obj_name;
                public String name;
                public String c_name;
                public String aka;
                public String _summary;
                public List<?> tags;

                /**
                 * Returns the stored summary unchanged, with no URL or text mapping.
                 */
                public String get_summary() {

                    return _summary ;
                }
            }
        }

        /**
         * Related-object section whose entries carry raw image lists and tags. get_summary returns
         * the summary as stored.
         */
        public static class RelatedObjectsBean {
            public String feaction;
            public String message;
            public String title;
            public int total;

            public List<ObjectsBeanXXXXXX> objects;

            public static class ObjectsBeanXXXXXX {
                public String c_name;
                public String name;
                public String aka;
                public String obj_name;
                public String _summary;
                public List<String> image;
                public List<TagsBeanX> tags;

                public String get_summary() {
                    return _summary;
                }

                public static class TagsBeanX {
                    public String concept;
                    public String key;
                    public String name;
                }
            }
        }
    }
    /**
     * Public static helper behind the audio and video getters. It forwards one URL to
     * ImageUrlUtil.resourceUrl and adds no null handling of its own.
     */
    public static String getUrl(String url) {
        return ImageUrlUtil.resourceUrl(url);
    }

    /**
     * Same mapping as the audio detail helper. A non-empty list becomes a fresh list of
     * resourceUrl results in the same order, so two raw entries give two mapped entries. A null or
     * empty input is returned unchanged.
     */
    private static List<String> getUrlList(List<String> url) {
        if (url!=null && url.size() > 0) {
            List<String> result = new ArrayList<>();
            for (String s : url) {
                result.add(ImageUrlUtil.resourceUrl(s));
            }
            return result;
        }
        return url;
    }

}
