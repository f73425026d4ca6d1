/*
 * Wrapper whose only field is a list of CommonAttachEntity attachments, null until assigned.
 */
package com.pelmevex.app20757.newforum.entity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
