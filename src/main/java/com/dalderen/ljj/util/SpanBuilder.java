/*
 * Builds a SpannableString from appended text pieces, each optionally styled by a Span. append and
 * appendStyled extend the text and record, in two parallel lists, each span object and the
 * character range of the piece it covers; build then attaches them in insertion order. Span is an
 * immutable value made through Span.Builder, and its buildSpans turns each attribute that is set
 * into the matching android.text.style object.
 */
package com.dalderen.ljj.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SpanBuilder {
	
	public static final String tag = "--" + SpanBuilder.class.getSimpleName();
	
	private StringBuilder text = new StringBuilder();
	/**
	 * spans and spanRanges grow together, one entry each per span, so an element in one list
	 * belongs with the element at the same position in the other.
	 */
	private List<Object> spans = new LinkedList<>();
	private List<Integer[]> spanRanges = new LinkedList<>();
	
	private SpanBuilder appendWithSpans(String text, Object... spans) {
		// Null or empty text adds nothing, and any spans passed with it are dropped too.
		if (!TextUtils.isEmpty(text)) {
			int start = this.text.length();
			this.text.append(text);
			int end = this.text.length();
			if (spans != null) {
				for (Object span : spans) {
					// Every span of one piece gets the same [start, end): appending "ab" and then
					// "cd" with two spans gives both of them the range 2 to 4.
					this.spanRanges.add(new Integer[]{start, end});
					this.spans.add(span);
				}
			}
		}
		return this;
	}
	
	public SpanBuilder appendStyled(String text, Span spanStyle) {
		appendWithSpans(text, spanStyle.buildSpans());
		return this;
	}
	
	public SpanBuilder append(String text) {
		// The cast passes a null array rather than an array holding one null, so appendWithSpans
		// skips the span loop.
		appendWithSpans(text, (Object[]) null);
		return this;
	}
	
	public SpannableString build() {
		// Uses all the text gathered so far, so build can be called again after more appends and
		// will still include the earlier spans.
		SpannableString spannableString = new SpannableString(text);
		Iterator<Object> spanIterator = spans.iterator();
		Iterator<Integer[]> spanRangeIterator = spanRanges.iterator();
		Object span;
		Integer[] spanRange;
		while (spanIterator.hasNext()) {
			span = spanIterator.next();
			spanRange = spanRangeIterator.next();
			// With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of a range is not
			// covered by that span.
			spannableString.setSpan(span, spanRange[0], spanRange[1], SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}
	
	/**
	 * Immutable snapshot of one Builder's settings; buildSpans makes new span objects on each
	 * call, except image, which is passed on as the same ImageSpan.
	 */
	public static class Span {
		
		/** 文本 */
		private final String text;
		
		/** 样式，0 普通，1 加粗，2 倾斜，3 加粗倾斜 */
		private final Style style;
		
		/** 字体颜色 */
		private final int textColor;
		
		/** 背景颜色 */
		private final int backgroundColor;
		
		/** 真实大小，单位 px */
		private final int textSizePx;
		
		/** 合适大小，单位 dp */
		private final int textSizeDip;
		
		private final boolean underline;
		
		private final boolean strikethrough;
		
		/** 互联网地址，如：https://www.baidu.com */
		private final String url;
		
		/** 上标/下标样式 */
		private final Script script;
		
		private final View.OnClickListener clickListener;
		
		private final ImageSpan image;
		
		/** 首行缩进 */
		private final int firstLineMargin;
		
		/** 其余行缩进 */
		private final int restLineMargin;
		
		private final int quoteColor;
		
		private final int bulletGapWidth;
		
		private final int bulletColor;
		
		private final float relativeSize;
		
		private final float scaleX;
		
		private final String typeface;
		
		private final Layout.Alignment alignment;
		
		private Span(Builder builder) {
			text = builder.text;
			style = builder.style;
			textColor = builder.textColor;
			backgroundColor = builder.backgroundColor;
			textSizePx = builder.textSizePx;
			textSizeDip = builder.textSizeDip;
			underline = builder.underline;
			strikethrough = builder.strikethrough;
			url = builder.url;
			script = builder.script;
			clickListener = builder.clickListener;
			image = builder.image;
			firstLineMargin = builder.firstLineMargin;
			restLineMargin = builder.restLineMargin;
			quoteColor = builder.quoteColor;
			bulletGapWidth = builder.bulletGapWidth;
			bulletColor = builder.bulletColor;
			relativeSize = builder.relativeSize;
			scaleX = builder.scaleX;
			typeface = builder.typeface;
			alignment = builder.alignment;
		}
		
		/**
		 * Sentinels turn attributes off: TRANSPARENT for both colors, -1 for both sizes, 0 for
		 * margins, quote, bullet, relative size and scale, and null or false for the rest. A pixel
		 * size wins over a dip size, and the margin and bullet spans need both of their numbers
		 * non-zero.
		 */
		private Object[] buildSpans() {
			List<Object> builders = new LinkedList<>();
			if (style != null) builders.add(new StyleSpan(style.getValue()));
			// Color.TRANSPARENT is 0, so a fully transparent text or background color reads as
			// unset.
			if (textColor != Color.TRANSPARENT) builders.add(new ForegroundColorSpan(textColor));
			if (backgroundColor != Color.TRANSPARENT) builders.add(new BackgroundColorSpan(backgroundColor));
			if (textSizePx != -1) {  // 如果存在像素设置，优先采用像素设置
				builders.add(new AbsoluteSizeSpan(textSizePx));
			} else if (textSizeDip != -1) {
				// The true flag makes AbsoluteSizeSpan treat the value as dip, scaled by display
				// density.
				builders.add(new AbsoluteSizeSpan(textSizeDip, true));
			}
			if (underline) {
				builders.add(new UnderlineSpan());
			}
			if (strikethrough) {
				builders.add(new StrikethroughSpan());
			}
			if (!TextUtils.isEmpty(url)) {
				builders.add(new URLSpan(url));
			}
			if (clickListener != null) {
				builders.add(new ClickSpan(clickListener));
			}
			if (script != null) {
				// Script.NORMAL matches no case and adds no span.
				switch (script) {
					case SUPERSCRIPT:
						builders.add(new SuperscriptSpan());
						break;
					case SUBSCRIPT:
						builders.add(new SubscriptSpan());
						break;
				}
			}
			if (firstLineMargin != 0 && restLineMargin != 0) {
				builders.add(new LeadingMarginSpan.Standard(firstLineMargin, restLineMargin));
			}
			if (quoteColor != 0) {
				builders.add(new QuoteSpan(quoteColor));
			}
			if (bulletGapWidth != 0 && bulletColor != 0) {
				builders.add(new BulletSpan(bulletGapWidth, bulletColor));
			}
			if (relativeSize != 0) {
				builders.add(new RelativeSizeSpan(relativeSize));
			}
			if (scaleX != 0) {
				builders.add(new ScaleXSpan(scaleX));
			}
			if (typeface != null) {
				builders.add(new TypefaceSpan(typeface));
			}
			if (alignment != null) {
				builders.add(new AlignmentSpan.Standard(alignment));
			}
			if (image != null) {
				builders.add(image);
			}
			return builders.toArray();
		}
		
		/**
		 * Every attribute starts at its off value, so a Span built without any setter call
		 * produces an empty span array.
		 */
		public static class Builder {
			
			/** 文本 */
			private String text;
			
			/** 样式，0 普通，1 加粗，2 倾斜，3 加粗倾斜 */
			private Style style;
			
			/** 字体颜色 */
			private int textColor = Color.TRANSPARENT;
			
			/** 背景颜色 */
			private int backgroundColor = Color.TRANSPARENT;
			
			/** 真实大小，单位 px */
			private int textSizePx = -1;
			
			/** 合适大小，单位 dp */
			private int textSizeDip = -1;
			
			private boolean underline;
			
			private boolean strikethrough;
			
			/** 互联网地址，如：https://www.baidu.com */
			private String url;
			
			/** 上标/下标样式 */
			private Script script;
			
			private View.OnClickListener clickListener;
			
			private ImageSpan image;
			
			/** 首行缩进 */
			private int firstLineMargin = 0;
			
			/** 其余行缩进 */
			private int restLineMargin = 0;
			
			private int quoteColor = 0;
			
			private int bulletGapWidth;
			
			private int bulletColor;
			
			private float relativeSize;
			
			private float scaleX;
			
			private String typeface;
			
			private Layout.Alignment alignment;
			
			public Builder setTextSizeDip(int textSizeDip) {
				this.textSizeDip = textSizeDip;
				return this;
			}
			
			/**
			 * The Span copies the fields at this moment, so later setter calls on the Builder
			 * leave an already built Span unchanged.
			 */
			public Span build() {
				return new Span(this);
			}
		}
		
		public enum Style {
			/**
			 * Each constant holds the Typeface style integer that StyleSpan receives through
			 * getValue.
			 */
			NORMAL(Typeface.NORMAL),
			BOLD(Typeface.BOLD),
			ITALIC(Typeface.ITALIC),
			BOLD_ITALIC(Typeface.BOLD_ITALIC),;
			
			private int value;
			
			Style(int value) {
				this.value = value;
			}
			
			public int getValue() {
				return value;
			}
		}
		
		public enum Script {
			SUPERSCRIPT, // 上标
			NORMAL,      // 原样
			SUBSCRIPT,   // 下标
		}
	}
}
