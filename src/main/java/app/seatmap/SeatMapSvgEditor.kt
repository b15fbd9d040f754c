/*
 * Rewrites a coach's seat map SVG so chosen seats look selected, and returns the serialized
 * document. buildSvg parses the coach SVG and walks every g group, matching its id against the
 * selections for the same coach. It then restyles use children through setSeatType and the
 * matching text label through setTextColour, or swaps image children for an asset SVG. setSeatType
 * refills seatMap.seatMapEntries along the way, so buildSvg changes the SeatMap it is given. Each
 * helper logs and swallows its own errors, while any other failure returns the unedited SVG.
 */
package app.seatmap

import android.content.Context
import app.log.Logger2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.w3c.dom.Document
import org.w3c.dom.Node

/**
 * context is used only to open asset files for image replacement.
 */
class SeatMapSvgEditor(private val context: Context) {

    // Compares numerically when both ids parse as integers, otherwise as plain text
    private fun sameId(a: String?, b: String?): Boolean {
        // For example "07" and "7" match, while "A7" and "7" are compared as text and do not.
        return if (a?.toIntOrNull() != null && b?.toIntOrNull() != null) {
            a.toIntOrNull() == b?.toIntOrNull()
        } else a == b
    }

    /**
     * Returns the first text element anywhere in the document whose whole text content equals id
     * under sameId, or null when none matches or the lookup throws.
     */
    private fun findTextElement(doc: Document, id: String?): Node? {
        try {
            val texts = doc.getElementsByTagName("text")
            for (i in 0 until texts.length) {
                val node = texts.item(i)
                if (sameId(node.textContent, id)) {
                    return node
                }
            }
        } catch (t: Throwable) {
            Logger2.info("Error parsing Seat Map svg @ findTextElement")
        }

        return null
    }

    /**
     * Picks an asset by the group's id, parses it, and puts its root in place of node2 inside
     * node. Ids with no asset leave the tree unchanged.
     */
    private fun replaceImageElement(doc: Document, node: Node, newId: String, node2: Node) {
        try {
            val seat = when (newId) {
                "bike_space_available" -> "calrenia/seat_map_bike_seat_available.svg"
                "bike_space_selected" -> "calrenia/seat_map_bike_seat_selected.svg"
                "bike_space_unavailable" -> "calrenia/seat_map_bike_seat_unavailable.svg"
                "wheelchair" -> "calrenia/seat_map_accessible_seat_available.svg"
                else -> null
            }
            if (seat != null) {
                val byteArray = doc
                val factory = DocumentBuilderFactory.newInstance()
                val builder = factory.newDocumentBuilder()
                // Load the SVG resource into an InputStream
                val element = context.assets.open(seat).use { inputStream: InputStream ->
                    builder.parse(inputStream).documentElement
                }
                // importNode is needed because the asset root belongs to a different Document and
                // cannot be inserted into doc directly.
                val replacement = byteArray.importNode(element, true)
                node.replaceChild(replacement, node2)
            }
        } catch (t: Throwable) {
            Logger2.info("Error parsing Seat Map svg @ replaceImageElement.")
        }
    }
    /**
     * Only the #sfseat and #sbseat references are switched. Any other xlink:href is left as is but
     * is still recorded in the entry.
     */
    private fun setSeatType(isSelected: Boolean, node: Node, seatMap: SeatMap, id: String?, node2: Node) {
        val selected = "#sbseatselected"
        val unselected = "#sbseat"
        val selectedFront = "#sfseatselected"
        val unselectedFront = "#sfseat"
        try {


        // If the use element has no xlink:href, getNamedItem returns null and the exception skips
        // both the change and the entry.
        val value = node.attributes.getNamedItem("xlink:href").textContent
        if (value == "#sfseat") {
            if (isSelected) {
                node.attributes.getNamedItem("xlink:href").textContent = selectedFront
            } else {
                node.attributes.getNamedItem("xlink:href").textContent =  unselectedFront
            }

        } else if (value == "#sbseat") {
            if (isSelected) {
                node.attributes.getNamedItem("xlink:href").textContent = selected
            } else {
                node.attributes.getNamedItem("xlink:href").textContent =  unselected
            }
        }

        // An entry is added for each use child of a group with an id, so several use children give
        // several entries. Its type is read after any change.
        if (id != null) {
            seatMap.seatMapEntries.add(
                SeatMapEntry(
                    id = id,
                    type = node.attributes.getNamedItem("xlink:href").textContent,
                    dataSeatProperties = node2.attributes.getNamedItem("data-seat-properties")?.textContent?: ""
                )
            )
        }
        } catch (t: Throwable) {
            Logger2.info("Error parsing Seat Map svg @ setSeatType.")
        }
    }
    /**
     * Only an existing style attribute is overwritten; labels without one keep their look.
     */
    private fun setTextColour(node: Node, isSelected: Boolean) {
        try {
            //Switch to text fill and stroke to white to make it invisible
            if (isSelected) {
                val styleOfText = node.attributes.getNamedItem("style")
                if (styleOfText != null) {
                    styleOfText.textContent = "stroke:rgb(255,255,255); stroke-width:0.5; fill:rgb(255,255,255);"
                }
            } else {
                val styleOfText = node.attributes.getNamedItem("style")
                if (styleOfText != null) {
                    styleOfText.textContent = "stroke:rgb(0,0,0); stroke-width:0.5; fill:rgb(0,0,0);"
                }
            }
        } catch (t: Throwable) {
            Logger2.info("Error parsing Seat Map svg @ setTextColour.")
        }
    }

    /**
     * Returns the rewritten SVG text, or the original text when anything fails.
     */
    fun buildSvg(seatMap: SeatMap): String {
        // Falls back to an empty string when the coach or its svg is null.
        val default = seatMap.coach?.svg ?: ""
        try {
            // A null coach or svg makes the stream constructor throw, so the catch returns the
            // empty default.
            ByteArrayInputStream(seatMap.coach?.svg?.toByteArray(Charsets.UTF_8)).use { tempStream ->

                seatMap.seatMapEntries.clear()
                // The factory keeps its defaults, which are not namespace-aware, so attributes are
                // looked up by literal prefixed names such as xlink:href.
                val factory = DocumentBuilderFactory.newInstance()
                val builder = factory.newDocumentBuilder()
                val doc = builder.parse(tempStream)


                // The list is in document order and includes nested groups, so a nested g is
                // processed as well as its parent.
                val chairGroups = doc.getElementsByTagName("g")
                for (i in 0 until chairGroups.length) {
                    val node = chairGroups.item(i)
                    val idNode = node.attributes.getNamedItem("id")
                    val id = idNode?.textContent
                    // A selection for seat "07" in coach "C" marks a group with id "7" when this
                    // coach's shortDescription is "C".
                    val isSelected = seatMap.selections.find {
                        sameId(
                            it.getFormattedSeat(),
                            id
                        ) && it.getNewCoach() == seatMap.coach?.shortDescription
                    }
                    // Only direct children are examined; deeper use or image elements are reached
                    // only through their own enclosing group.
                    val children = node.childNodes
                    for (num in 0 until children.length) {
                        val item2 = children.item(num)

                        if ("use".equals(item2.nodeName, ignoreCase = true)) {
                            setSeatType(isSelected =  isSelected != null, node = item2, seatMap = seatMap, id = id, node2 = node)
                            // setSeatType runs even without an id, but the label lookup needs one.
                            if (id == null) continue
                            // The label is searched across the whole document, so the first
                            // matching text anywhere is recoloured, not necessarily one inside
                            // this group.
                            val textNode = findTextElement(doc, id)

                            if (textNode != null)
                                setTextColour(
                                    node = textNode,
                                    isSelected =  isSelected != null
                                )

                        } else if ("image".equals(item2.nodeName, ignoreCase = true)) {
                            if (id == null) continue
                            // replaceChild swaps one node for one, so the live children list keeps
                            // its length during the loop.
                            replaceImageElement(doc, node, id, item2)
                        }
                    }
                }

                // The edited tree is written out by a default identity Transformer and decoded as
                // UTF-8.
                val newSvg = ByteArrayOutputStream()
                val tFactory = TransformerFactory.newInstance()
                val transformer = tFactory.newTransformer()
                val source = DOMSource(doc)
                val result = StreamResult(newSvg)
                transformer.transform(source, result)
                    val newSvgText = newSvg.toByteArray().toString(Charsets.UTF_8)

                    return newSvgText

            }

        } catch (t: Throwable) {
            // Reached for errors the helpers do not catch, such as malformed XML.
            Logger2.info( "Error parsing Seat Map svg.")
            return default
        }
    }

    companion object
}
