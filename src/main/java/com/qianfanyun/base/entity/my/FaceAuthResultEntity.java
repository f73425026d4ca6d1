package com.qianfanyun.base.entity.my;

/** The user's real-name verification: status 0 under review, 1 passed, 2 failed, 4 forbidden; reason from the reviewer. */
public class FaceAuthResultEntity {
    private Integer status;
    private String reason;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
