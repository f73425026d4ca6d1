/*
 * ViewModel holding a Person created with default values; setPerson replaces it, and as a
 * ViewModel it outlives configuration changes.
 */
package com.pelmevex.app20757.newforum.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ForumPublishViewModel extends ViewModel {
        //数据驱动UI的核心可以使用 LiveData
    private MutableLiveData<Person> mNameListData = new MutableLiveData<>();
    private Person person=new Person("tom","18");

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
