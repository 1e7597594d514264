package com.telvovan.commonlib.util;

import com.telvovan.commonlib.model.PhoneBean;
import com.telvovan.commonlib.model.RepayTypeBean;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter, A to Z, with the "#" group last.
 */
public class PhoneBeanComparator implements Comparator<RepayTypeBean<PhoneBean>> {

    @Override
    public int compare(RepayTypeBean<PhoneBean> a, RepayTypeBean<PhoneBean> b) {
        String x = a.getT().getSortLetters();
        String y = b.getT().getSortLetters();
        // Equal letters, "#" included, compare equal, so a stable sort keeps their order.
        if (x.equals(y)) {
            return 0;
        }
        // Exactly one side is "#" here; it sorts after every letter.
        if ("#".equals(x) || "#".equals(y)) {
            return "#".equals(x) ? 1 : -1;
        }
        return x.compareTo(y);
    }
}
