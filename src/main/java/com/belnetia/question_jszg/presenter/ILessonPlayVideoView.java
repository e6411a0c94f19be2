/*
 * A single callback hands a lesson play screen the loaded VideoBean to render.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.VideoBean;

public interface ILessonPlayVideoView {
    void renderVideoUrl(VideoBean data);
}
