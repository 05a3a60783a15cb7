// Stand-in for IndexableRecyclerView's IndexableEntity: an item listed by an IndexableLayout under
// the first letter of the pinyin of its index field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the item is indexed and sorted by. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the lower-case pinyin of the index field, without spaces ("zhangsan"). */
    void setFieldPinyinIndexBy(String pinyin);
}
