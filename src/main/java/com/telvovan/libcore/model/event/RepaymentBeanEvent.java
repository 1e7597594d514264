/*
 * Pairs one repayment plan entry with a string status type. Both are set by the constructor and
 * can be replaced through setters.
 */
package com.telvovan.libcore.model.event;

import com.telvovan.libcore.model.RepaymentBean;

public class RepaymentBeanEvent {
    /**
     * Holds the nested RepaymentBean.Res.RepayPlanListBean reference as passed in; it may be null,
     * since nothing checks it.
     */
    private RepaymentBean.Res.RepayPlanListBean bean;//借款信息
    private String type;//借款信息状态类型

    public RepaymentBeanEvent(RepaymentBean.Res.RepayPlanListBean bean,String type){
        this.bean = bean;
        this.type = type;
    }

    public RepaymentBean.Res.RepayPlanListBean getBean() {
        return bean;
    }

    public void setBean(RepaymentBean.Res.RepayPlanListBean bean) {
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
