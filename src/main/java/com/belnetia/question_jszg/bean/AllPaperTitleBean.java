/*
 * Models one exam paper for display and answering: a name, an int time and a list of Topic rows.
 * Each Topic mixes the question as received (title, answer, analysis, score, a string map) with
 * answering state that the UI changes (selected answer text or list, the show-answer flags,
 * notClickAnswer, handle). A Topic can also hold a Material, which has its own title, title_desc
 * and list of MaterialTopic sub-questions, or advert data. Topic and MaterialTopic implement
 * MultiItemEntity, so a multi-type adapter from that library picks each row's layout from
 * getItemType. Every field is a plain mutable value with no checks, and getters return the stored
 * references, not copies.
 */
package com.belnetia.question_jszg.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Questions of one paper, built from the reply of /mv1/question. */
public class AllPaperTitleBean {
    private String name;
    /**
     * Stored as set, with no unit or range enforced here; it is 0 until setTime is called.
     */
    private int time;
    /**
     * getTopicBean hands out this list itself, so adding, removing or editing topics through it
     * changes the paper; it is null until setTopicBean.
     */
    private ArrayList<Topic> topicBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public ArrayList<Topic> getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(ArrayList<Topic> topicBean) {
        this.topicBean = topicBean;
    }

    public static class Topic implements MultiItemEntity {
        private int id;
        /**
         * Defaults to 0, so a row's layout type is 0 unless setItemType stored another value
         * first.
         */
        private int itemType;
        private String title;
        private String answer;
        private String analysis;
        private String score;
        /**
         * Null until setMap; the caller's map is stored, not copied, so both sides share it.
         */
        private Map<String, String> map;
        private String selectAnswer;
        /**
         * selectAnswer and selectAnswerList are separate fields; nothing here keeps them in step,
         * so each is read on its own.
         */
        private List<String> selectAnswerList;
        /**
         * All three flags start false and change only through their setters.
         */
        private boolean showAnswer;
        private boolean showAnswerContrast;
        private boolean notClickAnswer;
        /**
         * An int whose values are not interpreted by this class; it is 0 until setHandle.
         */
        private int handle;
        /**
         * Null until setMaterial; when set, its MaterialTopic list holds further questions with
         * their own answer state.
         */
        private Material material;
        /**
         * Null until setAdvertiseData, so a Topic without an advert returns null here.
         */
        private SingleAdvertiseDataBean advertiseData;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public Map<String, String> getMap() {
            return map;
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }

        public String getSelectAnswer() {
            return selectAnswer;
        }

        public void setSelectAnswer(String selectAnswer) {
            this.selectAnswer = selectAnswer;
        }

        public List<String> getSelectAnswerList() {
            return selectAnswerList;
        }

        public void setSelectAnswerList(List<String> selectAnswerList) {
            this.selectAnswerList = selectAnswerList;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }

        public void setShowAnswer(boolean showAnswer) {
            this.showAnswer = showAnswer;
        }

        public boolean isShowAnswerContrast() {
            return showAnswerContrast;
        }

        public void setShowAnswerContrast(boolean showAnswerContrast) {
            this.showAnswerContrast = showAnswerContrast;
        }

        public boolean isNotClickAnswer() {
            return notClickAnswer;
        }

        public void setNotClickAnswer(boolean notClickAnswer) {
            this.notClickAnswer = notClickAnswer;
        }

        public int getHandle() {
            return handle;
        }

        public void setHandle(int handle) {
            this.handle = handle;
        }

        public Material getMaterial() {
            return material;
        }

        public void setMaterial(Material material) {
            this.material = material;
        }

        public SingleAdvertiseDataBean getAdvertiseData() {
            return advertiseData;
        }

        public void setAdvertiseData(SingleAdvertiseDataBean advertiseData) {
            this.advertiseData = advertiseData;
        }

        /**
         * Groups sub-questions under one title and title_desc. allSelect is a plain flag that
         * starts false and is not derived from the sub-questions' state.
         */
        public static class Material {
            private int id;
            private String title;
            private String title_desc;
            /**
             * Typed as List, unlike the paper's ArrayList, so any List implementation can be set;
             * it is null until setMaterialTopicBean.
             */
            private List<MaterialTopic> materialTopicBean;
            private boolean allSelect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_desc() {
                return title_desc;
            }

            public void setTitle_desc(String title_desc) {
                this.title_desc = title_desc;
            }

            public List<MaterialTopic> getMaterialTopicBean() {
                return materialTopicBean;
            }

            public void setMaterialTopicBean(List<MaterialTopic> materialTopicBean) {
                this.materialTopicBean = materialTopicBean;
            }

            public boolean isAllSelect() {
                return allSelect;
            }

            public void setAllSelect(boolean allSelect) {
                this.allSelect = allSelect;
            }

            /**
             * Has the same question and answer-state fields as Topic, plus question_id, but no
             * handle, material or advert. It also implements MultiItemEntity, so sub-questions get
             * their own row type.
             */
            public static class MaterialTopic implements MultiItemEntity {
                private int id;
                /**
                 * Kept apart from id; both are plain ints that default to 0, and nothing here
                 * relates them.
                 */
                private int question_id;
                private int itemType;
                private String title;
                private String answer;
                private String analysis;
                private String score;
                /**
                 * Null until setMap, and stored and returned by reference.
                 */
                private Map<String, String> map;
                private String selectAnswer;
                /**
                 * Separate from selectAnswer, as in Topic; nothing here syncs the two.
                 */
                private List<String> selectAnswerList;
                private boolean showAnswer;
                private boolean showAnswerContrast;
                private boolean notClickAnswer;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getQuestion_id() {
                    return question_id;
                }

                public void setQuestion_id(int question_id) {
                    this.question_id = question_id;
                }

                @Override
                public int getItemType() {
                    // Defaults to 0, like Topic's, until setItemType stores a type.
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getAnalysis() {
                    return analysis;
                }

                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public Map<String, String> getMap() {
                    return map;
                }

                public void setMap(Map<String, String> map) {
                    this.map = map;
                }

                public String getSelectAnswer() {
                    return selectAnswer;
                }

                public void setSelectAnswer(String selectAnswer) {
                    this.selectAnswer = selectAnswer;
                }

                public List<String> getSelectAnswerList() {
                    return selectAnswerList;
                }

                public void setSelectAnswerList(List<String> selectAnswerList) {
                    this.selectAnswerList = selectAnswerList;
                }

                public boolean isShowAnswer() {
                    return showAnswer;
                }

                public void setShowAnswer(boolean showAnswer) {
                    this.showAnswer = showAnswer;
                }

                public boolean isShowAnswerContrast() {
                    return showAnswerContrast;
                }

                public void setShowAnswerContrast(boolean showAnswerContrast) {
                    this.showAnswerContrast = showAnswerContrast;
                }

                public boolean isNotClickAnswer() {
                    return notClickAnswer;
                }

                public void setNotClickAnswer(boolean notClickAnswer) {
                    this.notClickAnswer = notClickAnswer;
                }
            }
        }
    }
}
