/*
 * Turns an article's HTML into a list of composable renderers, one per block, parsing with Jsoup
 * and drawing text as AnnotatedString. parseHtml passes each top-level element of the body to
 * blocksOf. blocksOf descends into any element that holds block-level children; otherwise it
 * yields a divider, an image, an empty block or one text block. Each text block builds its styled
 * string through appendNodes, which maps bold, italic, code, line breaks and links to spans. Links
 * to the site's articles go to onArticleClick by way of articleIdOfLink, and other links go to the
 * platform's URI handler.
 */
package com.valvanix.hubs.ui.screens.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * What the element renderers take besides the span style: what a tap on an image or on a link to
 * another article of the site does.
 */
class ElementSettings(
    val onImageClick: (String) -> Unit,
    val onArticleClick: (Int) -> Unit,
)

/**
 * Text renderers merge the given span style over their typography, while image renderers ignore
 * it.
 */
typealias ElementRenderer = @Composable (SpanStyle, ElementSettings) -> Unit

/**
 * Matches absolute links on the site, with http or https and optional www, and relative links
 * starting with a slash. An optional two-letter segment and a companies/name prefix may come
 * before articles, post or news, and group 1 is the numeric id. For example,
 * /xx/companies/y/articles/123/?a=b gives 123. An id too large for Int gives null rather than
 * throwing.
 */
private val articleLink =
    Regex("""^(?:https?://(?:www\.)?habr\.com)?/(?:[a-z]{2}/)?(?:companies/[^/]+/)?(?:articles|post|news)/(\d+)/?(?:[?#].*)?$""")

/**
 * The id of the site's article that a link points to, or null for any other link.
 */
fun articleIdOfLink(href: String): Int? = articleLink.find(href)?.groupValues?.get(1)?.toIntOrNull()

/**
 * An element holding any of these tags is split into its children instead of being drawn as one
 * text. img and hr are included so that a paragraph containing an image is split as well.
 */
private val blockTags = setOf("p", "div", "figure", "section", "h1", "h2", "h3", "h4", "h5", "h6", "ul", "ol", "li", "blockquote", "pre", "img", "hr")

/**
 * Parses an article's HTML into the renderers of its blocks: paragraphs and headings become text
 * with their links, images images (tap: onImageClick), <hr> a divider, and an element that shows
 * nothing ParseHtmlEmpty.
 */
fun parseHtml(html: String): List<ElementRenderer> = Jsoup.parseBodyFragment(html).body().children().flatMap(::blocksOf)

/**
 * The order of checks matters. hr and img are tested before descending, and descending comes
 * before the blank test, so a div holding only an image yields the image and not an empty block.
 */
private fun blocksOf(element: Element): List<ElementRenderer> = when {
    element.tagName() == "hr" -> listOf(ParseHtmlDivider)
    // A non-empty data-src wins over src, and an empty alt becomes a null description.
    element.tagName() == "img" -> listOf(imageBlock(element.attr("data-src").ifEmpty { element.attr("src") }, element.attr("alt").ifEmpty { null }))
    element.children().any { it.tagName() in blockTags } -> element.children().flatMap(::blocksOf)
    // An element with no visible text and no block children, such as a paragraph holding only a
    // space, becomes ParseHtmlEmpty.
    element.text().isBlank() -> listOf(ParseHtmlEmpty)
    else -> listOf(textBlock(element))
}

/**
 * An image as wide as the text; a tap opens it with onImageClick.
 */
fun imageBlock(url: String, description: String?): ElementRenderer {
    // The image fills the width and keeps its proportions through FillWidth. It is never shorter
    // than 48 dp, so it stays tappable before it has loaded.
    return { _, settings ->
        AsyncImage(
            model = url,
            contentDescription = description,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
                .padding(vertical = 8.dp)
                .clickable { settings.onImageClick(url) }
        )
    }
}

/**
 * The annotated string is remembered per element and settings, so recompositions reuse it. h1 and
 * h2 take the h5 style, h3 to h6 take h6, and anything else takes body1; list items get a bullet
 * in front.
 */
private fun textBlock(element: Element): ElementRenderer = { localSpanStyle, settings ->
    val uriHandler = LocalUriHandler.current
    val linkColor = MaterialTheme.colors.primary
    val text = remember(element, settings) {
        // Links are resolved inside the builder so that each carries its own tap handler.
        buildAnnotatedString { appendNodes(element, settings, uriHandler, linkColor) }
    }
    val style = when (element.tagName()) {
        "h1", "h2" -> MaterialTheme.typography.h5
        "h3", "h4", "h5", "h6" -> MaterialTheme.typography.h6
        else -> MaterialTheme.typography.body1
    }
    Text(
        if (element.tagName() == "li") AnnotatedString("• ") + text else text,
        style = style.merge(localSpanStyle),
        modifier = Modifier.padding(vertical = 4.dp)
    )
}

/**
 * Walks the node's children in order, nesting spans for formatting tags. Unknown tags are
 * unwrapped and their contents kept, and nodes that are neither text nor elements, such as
 * comments, are dropped.
 */
private fun AnnotatedString.Builder.appendNodes(node: Node, settings: ElementSettings, uriHandler: UriHandler, linkColor: Color) {
    for (child in node.childNodes()) {
        when {
            // TextNode.text() normalises whitespace, so runs of spaces and newlines collapse, and
            // line breaks come only from br.
            child is TextNode -> append(child.text())
            child !is Element -> Unit
            child.tagName() == "br" -> append("\n")
            child.tagName() == "a" -> {
                val href = child.attr("href")
                val link = LinkAnnotation.Clickable(href, TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))) {
                    // A link to one of the site's articles opens inside the app by its id; any
                    // other href goes to the URI handler.
                    articleIdOfLink(href)?.let(settings.onArticleClick) ?: uriHandler.openUri(href)
                }
                // The link text is built recursively, so bold or code inside a link keeps both the
                // link and its own style.
                withLink(link) { appendNodes(child, settings, uriHandler, linkColor) }
            }
            child.tagName() == "b" || child.tagName() == "strong" ->
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendNodes(child, settings, uriHandler, linkColor) }
            child.tagName() == "i" || child.tagName() == "em" ->
                withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendNodes(child, settings, uriHandler, linkColor) }
            // Only the font family changes here; whitespace still collapses as it does for other
            // text.
            child.tagName() == "code" ->
                withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { appendNodes(child, settings, uriHandler, linkColor) }
            else -> appendNodes(child, settings, uriHandler, linkColor)
        }
    }
}
