/*
 * Describes one subject with a numeric id, a name, a numeric parent id and a classroom count
 * string; all four fields are written through setters, and classroom_num has a setter but no
 * getter.
 */
package com.belnetia.question_jszg.bean;

/** One subject in the subject pickers. */
public class CourseSubjectBean {
    private int id;
    private String name;
    private int parent_id;
    private String classroom_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setClassroom_num(String classroom_num) {
        this.classroom_num = classroom_num;
    }
}
