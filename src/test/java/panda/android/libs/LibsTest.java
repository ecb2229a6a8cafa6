/*
 * Checks the Chinese relative-time text that DateUtils.timeAgo gives at each threshold, and
 * PinyinUtils.toPinyin on Chinese words, leading blanks, letters, digits, null and blank input.
 */
package panda.android.libs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LibsTest {

	private static String ago(long seconds) {
		return DateUtils.timeAgo(System.currentTimeMillis() - seconds * 1000);
	}

	@Test
	public void timeAgoUsesStrictThresholds() {
		assertEquals("刚刚", ago(60));
		assertEquals("1分钟前", ago(61));
		// 7199 seconds is one second short of two hours and still counts as one hour; a time an
		// hour ahead still gives 刚刚.
		assertEquals("1小时前", ago(7199));
		assertEquals("1天前", ago(24 * 3600 + 1));
		assertEquals("1个月前", ago(30L * 24 * 3600 + 1));
		assertEquals("2年前", ago(2L * 365 * 24 * 3600 + 1));
		assertEquals("刚刚", ago(-3600));
	}

	@Test
	public void pinyinOfNamesLettersAndBlanks() {
		assertEquals("beijing", PinyinUtils.toPinyin("北京", "x"));
		assertEquals("nvzi", PinyinUtils.toPinyin("女子", "x"));
		assertEquals("b", PinyinUtils.toPinyin(" Bob", "x"));
		assertEquals("x", PinyinUtils.toPinyin(null, "x"));
		assertEquals("", PinyinUtils.toPinyin("  ", "x"));
		assertEquals("3hao", PinyinUtils.toPinyin("3号", "x"));
	}
}
