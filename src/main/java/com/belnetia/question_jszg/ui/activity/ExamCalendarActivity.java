package com.belnetia.question_jszg.ui.activity;

import com.belnetia.question_jszg.update.ui.CalendarActivity;

/**
 * 考试日历. The launchers' name for update.ui.CalendarActivity, which reads the same subject_id
 * extra and shows the same /mv1/calendar-ex timeline.
 */
public class ExamCalendarActivity extends CalendarActivity {
}
