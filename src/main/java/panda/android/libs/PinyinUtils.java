/*
 * Builds a lowercase pinyin key without tones for a name, writing ü as v.
 */
package panda.android.libs;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
	/**
	 * Returns defalt only for a null name; for any other name the result starts from "".
	 */
	public static String toPinyin(String name, String defalt) {
		String py = defalt;
		try {
			HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
			format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			format.setVCharType(HanyuPinyinVCharType.WITH_V);

			if (name != null) {
				char[] chrs = name.trim().toCharArray();
				if (chrs != null) {
					py = "";
					// A name that starts with a Latin letter yields only that letter, lowercased:
					// "Bob" gives "b".
					if ((chrs[0] >= 'a' && chrs[0] <= 'z')
							|| (chrs[0] >= 'A' && chrs[0] <= 'Z')) {
						py = String.valueOf(chrs[0]).toLowerCase();
					} else {// 否则逐字转换
						try {
							for (int i = 0; i < chrs.length; i++) {
								// Only characters in the CJK range are converted, using the first
								// reading of each; all others are copied. So "中a1" gives
								// "zhonga1".
								if (Character.toString(chrs[i]).matches(
										"[\\u4E00-\\u9FA5]+")) {// 如果字符是中文,则将中文转为汉语拼音
									String[] temp = PinyinHelper
											.toHanyuPinyinStringArray(
													chrs[i], format);
									py += temp[0];
								} else {// 如果字符不是中文,则不转换
									py += Character.toString(chrs[i]);
								}
							}
						} catch (BadHanyuPinyinOutputFormatCombination e) {
							// A bad format combination stops the conversion but keeps the pinyin
							// built so far.
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
			// An empty or blank name makes chrs[0] throw; this catch turns that, or any other
			// failure, into "".
			py = "";
		}
		return py;
	}
}
