/*
 * Contract for a timed program item: start time, end time and position are in milliseconds,
 * alongside a title, a material URL, the item's index within its program group, a width and
 * height, and a level. It extends Comparable, so lists of items can be sorted, but each
 * implementation defines the ordering.
 */
package app.model;

/**
 * 节目
 */
public interface TimedItem extends Comparable<TimedItem> {
    /**
     * 获取节目开始时间
     *
     * @return 开始时间，为毫秒值
     */
    long getStartTime();

    /**
     * 设置节目开始时间
     *
     * @param startTime 开始时间，为毫秒值
     */
    void setStartTime(long startTime);

    /**
     * 获取节目的结束时间
     *
     * @return 结束时间，为毫秒值
     */
    long getEndTime();

    /**
     * 设置节目的结束时间
     *
     * @param endTime 结束时间
     */
    void setEndTime(long endTime);

    /**
     * 获取节目位置
     *
     * @return 位置 , 为毫秒值
     */
    long getPosition();

    /**
     * 设置节目的位置
     *
     * @param position 位置，毫秒
     */
    void setPosition(long position);

    /**
     * 获取节目标题
     *
     * @return 节目标题
     */
    String getTitle();


    /**
     * 设置节目标题
     *
     * @param title 节目标题
     */
    void setTitle(String title);


    /**
     * 获取素材Url
     *
     * @return 素材Url
     */
    String getUrl();


    /**
     * 设置素材Url
     *
     * @param url 素材Url
     */
    void setUrl(String url);


    /**
     * 获取素材在节目组中的Index
     *
     * @return 素材index
     */
    int getIndex();

    /**
     * 设置素材在节目组中的index
     *
     * @param index 素材index
     */
    void setIndex(int index);

    /**
     * Height, width and level carry no unit or range in this contract, so implementations decide
     * both.
     */
    int getHeight();

    int getWidth();

    void setHeight(int height);

    void setWidth(int width);

    int getLevel();

    void setLevel(int level);
}
