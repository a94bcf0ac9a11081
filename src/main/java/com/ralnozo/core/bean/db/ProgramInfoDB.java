package com.ralnozo.core.bean.db;

/**
 * 节目DB: the detail of one program (a ProgramDetailBean as JSON), keyed by its program id.
 */
public class ProgramInfoDB {
    private String program_id; // 节目主键
    private String program_json; // 整个节目详情对象

    public ProgramInfoDB() {
    }

    public ProgramInfoDB(String program_id, String program_json) {
        this.program_id = program_id;
        this.program_json = program_json;
    }

    public String getProgram_id() {
        return program_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public String getProgram_json() {
        return program_json;
    }

    public void setProgram_json(String program_json) {
        this.program_json = program_json;
    }
}
