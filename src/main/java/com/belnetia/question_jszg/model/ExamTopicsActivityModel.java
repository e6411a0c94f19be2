/*
 * Drives one answering session against the question-bank API: it opens or resumes an answer
 * record, loads the paper, restores earlier answers, and records answers, favourites and elapsed
 * time before submitting. Each OkGo call's JsonDataCallBack parses the reply and passes the result
 * to the IExamTopicsActivityM2P presenter; parse exceptions are caught, and then no callback is
 * made. onCreatePapersIdData sets the session mode and record id that onRequestData, restoreAnswer
 * and onGetCollectTopicData read later, so the record must exist before a resumed paper is loaded,
 * and the paper must be restored before its favourites are queried.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.AllCollectTopicBean;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.AnswerBean;
import com.belnetia.question_jszg.bean.CollectTopicBean;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.HistoryAnswerBean;
import com.belnetia.question_jszg.bean.SubmitAnswerSheetBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IExamTopicsActivityM2P;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 做题 Model：创建/继续答题记录、获取试题、提交答案、收藏、交卷。
 * The question lists of /mv1/question, /mv1/user/wrong-exam-list and /mv1/user/favorite-exam-list
 * all come as data{name, time, topicBean[...]}, the shape of AllPaperTitleBean.
 */
public class ExamTopicsActivityModel implements IExamTopicsActivityModel {

    /**
     * Set only by onCreatePapersIdData from hasSaved; onRequestData and onGetCollectTopicData both
     * branch on it, so it must be set before either of them runs.
     */
    private boolean isContinue;        //继续上次的答题（保存过进度或每日一练）
    /**
     * Raised by onRequestData and cleared by onCreatePapersIdData; the create callback checks it
     * so that a resumed paper is fetched once, not again after the view has already asked for it.
     */
    private boolean isRequested;       //试题已经被请求过
    /**
     * Stored from the create reply and read by restoreAnswer, so a resumed paper can be matched to
     * its history only after that reply has arrived.
     */
    private String mLogExamId;         //答题记录id
    /**
     * Computed by restoreAnswer and handed out by onGetCollectTopicData on a resumed session; it
     * keeps its old value if restoring fails.
     */
    private int mPosition;             //继续答题时定位到的题目

    /**
     * 试题
     */
    @Override
    public void onRequestData(final IExamTopicsActivityM2P m2P, String examId, final Context context) {
        // Marked before the request goes out, so a create reply that arrives later sees the paper
        // as already asked for and does not load it a second time.
        isRequested = true;
        // The tag is the calling screen's simple class name, which lets OkGo cancel all of that
        // screen's requests together.
        OkGo.<String>get("https://api.question-bank.example/mv1/question")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // toPaper binds only the reply's data member; a reply without one
                            // gives a null paper instead of an exception.
                            AllPaperTitleBean paper = toPaper(data);
                            // A resumed session gets its earlier answers back before the paper is
                            // shown.
                            if (isContinue) {
                                // restoreAnswer delivers the paper itself, after the history call
                                // either succeeds or fails, so this branch must not call
                                // onM2PDataCallBack as well.
                                restoreAnswer(m2P, examId, paper, context);
                            } else {
                                m2P.onM2PDataCallBack(paper);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 创建（或继续）答题记录，返回答题记录id
     */
    @Override
    public void onCreatePapersIdData(final IExamTopicsActivityM2P m2P, ExaminationPaperListBean paper, String classroomId,
                                     final boolean hasSaved, int topicType, String limit, final Context context) {
        // Both flags are reset before the request, so a later onRequestData or
        // onGetCollectTopicData in this session uses the new mode.
        isContinue = hasSaved;
        isRequested = false;
        GetRequest<String> request = OkGo.<String>get("https://api.question-bank.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName());
        request.params("exam_id", paper.getId());
        // classroom_id and limit are sent only when given; a null leaves the parameter out of the
        // query.
        if (classroomId != null) {
            request.params("classroom_id", classroomId);
        }
        //每日一练的题目数量
        if (limit != null) {
            request.params("limit", limit);
        }
        request.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    AnswerBean answerBean = new Gson().fromJson(data, AnswerBean.class);
                    // Stored before the presenter is called, so anything started from that
                    // callback, such as restoreAnswer through onRequestData, already finds the
                    // record id.
                    mLogExamId = answerBean.getData().getId();
                    m2P.onM2PCreatePapersIdDataCallBack(answerBean.getData());
                    // The view asks for the paper itself only when no progress was saved. Any
                    // other session is resumed here.
                    if (hasSaved && !isRequested) {
                        // Loads the paper by the exam_id of the reply. Example: hasSaved is true
                        // and the view has not yet called onRequestData, so isRequested is false
                        // and the fetch runs here; if the view had asked first, isRequested would
                        // be true and this step is skipped.
                        onRequestData(m2P, answerBean.getData().getExam_id(), context);
                    }
                } catch (Exception e) {
                }
            }

            // A failed create reaches neither the presenter nor the paper load, and mLogExamId
            // keeps its previous value.
            @Override
            public void onDataError(String data) {

            }
        });
    }

    /**
     * 答题记录已用时间
     */
    @Override
    public void onGetAnswerSheetTimeData(final IExamTopicsActivityM2P m2P, String logExamId, Context context) {
        OkGo.<String>get("https://api.question-bank.example/mv1/exam/log-exam")
                .tag(context.getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // getJSONObject throws when data is missing, and the catch absorbs it
                            // with no callback. When those keys are absent, optString returns an
                            // empty start_time and a cost_time of "0".
                            JSONObject object = new JSONObject(data).getJSONObject("data");
                            m2P.onM2PGetAnswerSheetTimeDataCallBack(object.optString("start_time"), object.optString("cost_time", "0"));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 交卷
     */
    @Override
    public void onSubmitSheetData(final IExamTopicsActivityM2P m2P, String examId, String logExamId, String costTime, Context context) {
        // costTime is sent with the submit exactly as the caller formatted it.
        OkGo.<String>post("https://api.question-bank.example/mv1/exam/submit")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .params("cost_time", costTime)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            SubmitAnswerSheetBean item = new Gson().fromJson(data, SubmitAnswerSheetBean.class);
                            // The presenter is told only that the submission succeeded; nothing
                            // read from the reply is passed on.
                            m2P.onM2PSubmitSheetDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 离开应用时上报已用时间
     */
    @Override
    public void onAlterCostTimeData(String logExamId, String costTime, Context context) {
        // Both callbacks are empty, so the caller learns of neither the success nor the failure of
        // this time report.
        OkGo.<String>post("https://api.question-bank.example/mv1/exam/log-exam")
                .tag(context.getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .params("cost_time", costTime)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 答题记录里的作答
     */
    @Override
    public void onGetHistoryAnswerData(final IExamTopicsActivityM2P m2P, String examId, String logExamId, Context context) {
        OkGo.<String>get("https://api.question-bank.example/mv1/question/history")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            HistoryAnswerBean historyAnswerBean = new Gson().fromJson(data, HistoryAnswerBean.class);
                            // Unlike restoreAnswer, this hands the raw history list to the
                            // presenter without touching any paper.
                            m2P.onM2PHistoryAnswerDataCallBack(historyAnswerBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 提交一道题的答案；材料题的小题带 sub_question_id，其余为 "0"
     */
    @Override
    public void onSubmitAnswerData(final IExamTopicsActivityM2P m2P, String examId, String logExamId, String answer,
                                   String questionId, String subQuestionId, String score, Context context) {
        // One post per answer; sub_question_id tells apart the small questions inside one material
        // question, and score is forwarded unchanged.
        OkGo.<String>post("https://api.question-bank.example/mv1/exam/question")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .params("answer", answer)
                .params("question_id", questionId)
                .params("sub_question_id", subQuestionId)
                .params("score", score)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Nothing is parsed here, so any reply that JsonDataCallBack treats as a
                        // success triggers the callback.
                        m2P.onM2PSubmitAnswerDataCallBack();
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 错题解析：一次答题记录里答错的题
     */
    @Override
    public void onGetWrongExamListData(final IExamTopicsActivityM2P m2P, String examId, String logExamId, Context context) {
        OkGo.<String>get("https://api.question-bank.example/mv1/user/wrong-exam-list")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // The wrong-answer list has the same data shape as the paper, so
                            // toPaper serves all three list calls.
                            m2P.onM2PWrongExamListDataCallBack(toPaper(data));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 收藏或取消收藏，handle 1 收藏 0 取消；成功后把新的状态交回
     */
    @Override
    public void onCollectTopicData(final IExamTopicsActivityM2P m2P, int questionId, String type, final int handle, Context context) {
        OkGo.<String>post("https://api.question-bank.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_id", questionId)
                .params("item_type", type)
                .params("handle", handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            CollectTopicBean collectTopicBean = new Gson().fromJson(data, CollectTopicBean.class);
                            // Returns the requested handle rather than a value from the reply, so
                            // the view moves to the state it asked for once the call succeeds.
                            m2P.onM2PCollectTopicDataCallBack(handle);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 题目的收藏状态，ids 以逗号分隔
     */
    @Override
    public void onGetCollectTopicData(final IExamTopicsActivityM2P m2P, String ids, String type, Context context) {
        // ids goes out as one item_ids string, such as "12,15,20", and is not split here.
        OkGo.<String>get("https://api.question-bank.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_ids", ids)
                .params("item_type", type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            AllCollectTopicBean allCollectTopicBean = new Gson().fromJson(data, AllCollectTopicBean.class);
                            // A resumed session also gets the position to go back to.
                            if (isContinue) {
                                // On a resumed session the view also gets mPosition, which
                                // restoreAnswer set while the paper was loading; this call must
                                // come after that load to see the right position.
                                m2P.onM2PAllCollectTopicDataCallBackHistory(allCollectTopicBean.getData(), mPosition);
                            } else {
                                m2P.onM2PAllCollectTopicDataCallBack(allCollectTopicBean.getData());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * 复习：一套试卷里收藏的题
     */
    @Override
    public void onGetReviewTopicData(final IExamTopicsActivityM2P m2P, String examId, Context context) {
        OkGo.<String>get("https://api.question-bank.example/mv1/user/favorite-exam-list")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // A paper's favourites reuse the paper shape through toPaper, and no
                            // earlier answers are restored.
                            m2P.onM2PGetReviewTopicDataCallBack(toPaper(data));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    /**
     * Parses the reply in two steps: first into a generic JsonObject, then only its data member
     * into AllPaperTitleBean, skipping any envelope fields. If data is missing, get returns null
     * and Gson then returns null as well.
     */
    private AllPaperTitleBean toPaper(String data) {
        Gson gson = new Gson();
        JsonObject object = gson.fromJson(data, JsonObject.class);
        return gson.fromJson(object.get("data"), AllPaperTitleBean.class);
    }

    /**
     * Puts the answers of the resumed attempt back on the topics, keeps the position after the
     * last answered topic, then hands the paper on.
     */
    private void restoreAnswer(final IExamTopicsActivityM2P m2P, String examId, final AllPaperTitleBean paper, Context context) {
        // Fetches the history of the attempt stored in mLogExamId, not of an id passed in, so it
        // depends on the create call having completed.
        OkGo.<String>get("https://api.question-bank.example/mv1/question/history")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", mLogExamId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            HistoryAnswerBean historyAnswerBean = new Gson().fromJson(data, HistoryAnswerBean.class);
                            // Answers are written into these topic objects in place, so the paper
                            // handed on below carries them.
                            List<AllPaperTitleBean.Topic> topics = paper.getTopicBean();
                            // Reset only here, on the success path, so an error reply leaves
                            // mPosition as it was from the earlier session.
                            mPosition = 0;
                            // Each history entry is checked against every topic, so the work grows
                            // with answers times topics; an entry that matches nothing is dropped.
                            for (HistoryAnswerBean.DataBean answer : historyAnswerBean.getData()) {
                                for (int i = 0; i < topics.size(); i++) {
                                    AllPaperTitleBean.Topic topic = topics.get(i);
                                    // A material topic is matched by the material's id against
                                    // question_id, then each of its small questions by id against
                                    // sub_question_id.
                                    if (topic.getMaterial() != null) {
                                        // Ids are ints on the topics and Strings in the history,
                                        // so they are compared as decimal text; "07" would not
                                        // match 7.
                                        if (String.valueOf(topic.getMaterial().getId()).equals(answer.getQuestion_id())) {
                                            for (AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic : topic.getMaterial().getMaterialTopicBean()) {
                                                if (String.valueOf(materialTopic.getId()).equals(answer.getSub_question_id())) {
                                                    // Item type 1 has its letters split into a sorted
                                                    // list; every other type keeps the stored answer
                                                    // string as it is.
                                                    if (materialTopic.getItemType() == 1) {
                                                        materialTopic.setSelectAnswerList(toAnswerList(answer.getUser_answer()));
                                                    } else {
                                                        materialTopic.setSelectAnswer(answer.getUser_answer());
                                                    }
                                                    // The position is the topic after the furthest
                                                    // answered one; several small questions of the same
                                                    // material all give the same i + 1.
                                                    mPosition = Math.max(mPosition, i + 1);
                                                }
                                            }
                                        }
                                    } else if (String.valueOf(topic.getId()).equals(answer.getQuestion_id())) {
                                        if (topic.getItemType() == 1) {
                                            topic.setSelectAnswerList(toAnswerList(answer.getUser_answer()));
                                        } else {
                                            topic.setSelectAnswer(answer.getUser_answer());
                                        }
                                        // Example: ten topics with answers at indexes 0, 1 and 4
                                        // leave mPosition at 5, the first topic after index 4.
                                        mPosition = Math.max(mPosition, i + 1);
                                    }
                                }
                            }
                            // Clamps to the last topic: an answer at index 9 of ten gives 10,
                            // which is cut to 9. With no topics the result is -1.
                            mPosition = Math.min(mPosition, topics.size() - 1);
                        } catch (Exception e) {
                        }
                        // Placed outside the try, so the paper is delivered even if matching threw
                        // partway; answers applied before the throw stay on it.
                        m2P.onM2PDataCallBack(paper);
                    }

                    @Override
                    public void onDataError(String data) {
                        // A failed history call still shows the paper, only without the earlier
                        // answers.
                        m2P.onM2PDataCallBack(paper);
                    }
                });
    }

    //多选答案 "ACB" -> [A, B, C]
    private ArrayList<String> toAnswerList(String answer) {
        // Builds one single-letter string per character, upper-cased, then sorts them, so "cab"
        // and "ABC" both give [A, B, C]; an empty answer gives an empty list.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            list.add(answer.toUpperCase().substring(i, i + 1));
        }
        Collections.sort(list);
        return list;
    }
}
