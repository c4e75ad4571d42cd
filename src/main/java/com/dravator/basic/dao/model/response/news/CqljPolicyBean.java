/*
 * One policy of the policy search. The search screens that show policies are not in the app, so
 * no field of the policy is read yet.
 */
package com.dravator.basic.dao.model.response.news;

public class CqljPolicyBean {


    public CqljPolicyBean() {
    }
}
