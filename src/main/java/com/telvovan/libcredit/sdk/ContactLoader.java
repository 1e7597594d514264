/*
 * Reads phone contacts and turns them into a list grouped by initial letter. loadContacts queries
 * the phone data provider and gives each contact a sort letter, A to Z or "#"; sortContacts sorts
 * such a list and inserts a header item before each new letter.
 */
package com.telvovan.libcredit.sdk;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.CharacterParser;
import com.telvovan.commonlib.util.PhoneBeanComparator;
import com.telvovan.commonlib.model.PhoneBean;
import com.telvovan.commonlib.model.RepayTypeBean;

import java.util.ArrayList;
import java.util.Collections;

public class ContactLoader {
    /**
     * Only the display name and number columns are read from these.
     */
    private static final String[] CONTACT_PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Photo.PHOTO_ID,
            ContactsContract.CommonDataKinds.Photo.CONTACT_ID};
    /**
     * Letter of the previous item in sortContacts; a header is added whenever the current letter
     * differs from it. As a field, it keeps its value between calls.
     */
    private String lastSortLetters;
    private CharacterParser characterParser;

    /**
     * 根据a，b，c，d排序，每个新的首字母前插入一个分组项
     */
    public ArrayList<RepayTypeBean<PhoneBean>> sortContacts(ArrayList<RepayTypeBean<PhoneBean>> list) {
        ArrayList<RepayTypeBean<PhoneBean>> mSortedContactList = new ArrayList<>();
        // Example: sorted letters A, A, B yield header A, first A, second A set to type 0, header
        // B, B; a header has type 1 and holds only the letter, and the first item of each group
        // keeps its type.
        Collections.sort(list,new PhoneBeanComparator());
        for (RepayTypeBean<PhoneBean> contactGroup : list) {
            String sortLetters = contactGroup.getT().getSortLetters();
            if (sortLetters.equals(lastSortLetters)) {
                contactGroup.setType(0);
            } else {
                RepayTypeBean<PhoneBean> sectionContactGroup = new RepayTypeBean<>();
                PhoneBean contactBean = new PhoneBean();
                contactBean.setSortLetters(contactGroup.getT().getSortLetters());
                sectionContactGroup.setType(1);
                sectionContactGroup.setT(contactBean);
                mSortedContactList.add(sectionContactGroup);
            }
            mSortedContactList.add(contactGroup);
            lastSortLetters = sortLetters;
        }
        return mSortedContactList;
    }

    /**
     * 使用ContentResolver查找联系人数据
     */
    public ArrayList<RepayTypeBean<PhoneBean>> loadContacts(Context context) {
        characterParser = CharacterParser.getInstance();
        ArrayList<RepayTypeBean<PhoneBean>> mTempContactsList = new ArrayList<>();
        // 使用ContentResolver查找联系人数据
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, CONTACT_PROJECTION, null, null, null);
        // A null cursor shows a permission hint and returns an empty list.
        if (cursor == null) {
            AppUtils.showPermissionHint(context, "拨打电话");
        } else {
            // 遍历cursor对象
            while (cursor.moveToNext()) {
                RepayTypeBean<PhoneBean> mContacts = new RepayTypeBean<>();
                String contact_name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phone_number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Rows missing a name or a number are skipped.
                if (contact_name != null && phone_number != null) {
                    PhoneBean contactBean = new PhoneBean();
                    contactBean.setName(contact_name);
                    contactBean.setNumber(phone_number);
                    contactBean.setLm(contact_name);
                    contactBean.setLp(phone_number);
                    // The first character of the name's spelling, upper-cased, is the sort letter;
                    // anything outside A to Z, such as a digit, becomes "#".
                    String sortLetters = characterParser.getSpelling(contact_name).substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortLetters.matches("[A-Z]")) {
                        contactBean.setSortLetters(sortLetters.toUpperCase());
                    } else {
                        contactBean.setSortLetters("#");
                    }
                    mContacts.setT(contactBean);
                    mTempContactsList.add(mContacts);
                }
            }
            cursor.close();
        }
        return mTempContactsList;
    }
}
