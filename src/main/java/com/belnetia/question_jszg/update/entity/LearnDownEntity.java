/*
 * Models learning resources grouped by source for a two-level expandable list. DataBean holds the
 * groups (ListBean), and each group's resources (ResourcesBean) are its child rows. Both levels
 * implement MultiItemEntity, so a multi-type adapter picks their layouts from itemType. ListBean
 * extends AbstractExpandableItem, so expanding a group shows its resources. DataBean's setList and
 * the setters on the state flags let code change the stored list and the row states locally.
 */
package com.belnetia.question_jszg.update.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Reply of /mv1/user/resources; the local download record is saved as its DataBean. */
public class LearnDownEntity {
    /**
     * Null unless the parsed reply or the stored record sets it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replaces the whole group list. The passed list is kept by reference, so later changes to
         * it show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A resource group. getLevel returns 0, so every group is top-level. getSubItems returns
         * the resources field itself, so setResources also changes what an expanded group shows.
         */
        public static class ListBean extends AbstractExpandableItem<ListBean.ResourcesBean> implements MultiItemEntity {
            private String source_id;
            private String source_type;
            private String name;
            private List<ResourcesBean> resources;
            /**
             * These group-wide flags are false until set and are not computed from the children's
             * down and downComplete flags. Code that changes a child's state must update them too
             * wherever they are relied on.
             */
            private boolean completeAll;
            private boolean down;
            private int itemType;

            @Override
            public int getItemType() {
                return itemType;
            }

            @Override
            public int getLevel() {
                return 0;
            }

            @Override
            public List<ResourcesBean> getSubItems() {
                return resources;
            }

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
            }

            public String getSource_type() {
                return source_type;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ResourcesBean> getResources() {
                return resources;
            }

            public void setResources(List<ResourcesBean> resources) {
                this.resources = resources;
            }

            public boolean isCompleteAll() {
                return completeAll;
            }

            public void setCompleteAll(boolean completeAll) {
                this.completeAll = completeAll;
            }

            public boolean isDown() {
                return down;
            }

            public void setDown(boolean down) {
                this.down = down;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * One downloadable file. id, name, file_url and size have no setters. size is a
             * String, so it must be parsed before numeric use such as FileUtils.formatSize, which
             * takes a long.
             */
            public static class ResourcesBean implements MultiItemEntity {
                private String id;
                private String name;
                private String file_url;
                private String size;
                /**
                 * Spelled sourceId, unlike the group's source_id, so a parser that matches keys to
                 * field names fills it only from a key spelled sourceId.
                 */
                private String sourceId;
                private String source_type;
                private String title;
                private boolean checked;
                /**
                 * down and downComplete are separate flags, so a file can be marked as down
                 * without being marked complete, and code reading them must check both.
                 */
                private boolean down;
                private boolean downComplete;
                private boolean edit;
                private int itemType;

                @Override
                public int getItemType() {
                    return itemType;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getFile_url() {
                    return file_url;
                }

                public String getSize() {
                    return size;
                }

                public String getSourceId() {
                    return sourceId;
                }

                public void setSourceId(String sourceId) {
                    this.sourceId = sourceId;
                }

                public String getSource_type() {
                    return source_type;
                }

                public void setSource_type(String source_type) {
                    this.source_type = source_type;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public boolean isDown() {
                    return down;
                }

                public void setDown(boolean down) {
                    this.down = down;
                }

                public boolean isDownComplete() {
                    return downComplete;
                }

                public void setDownComplete(boolean downComplete) {
                    this.downComplete = downComplete;
                }

                public boolean isEdit() {
                    return edit;
                }

                public void setEdit(boolean edit) {
                    this.edit = edit;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }
            }
        }
    }
}
