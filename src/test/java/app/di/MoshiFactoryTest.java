/*
 * Checks the Moshi instance built by MoshiFactory against sample payloads held as string
 * constants. The first test reads a session user and a loyalty answer, writes them out and reads
 * them back, checking nested values and which account subtype each card becomes. The second test
 * edits one spot of the same samples at a time and expects a JsonDataException whose message
 * contains a given fragment. The third test checks that the Empty adapter reads a whole body,
 * leaving the reader at the end of the document.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.loyalty.CardCodeType;
import com.talrarix.myhome.data.model.loyalty.CodeTypeEnum;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.data.model.user.SessionUser;

import org.junit.Test;

import java.util.Date;

import okio.Buffer;

/** The JSON adapters as MoshiFactory joins them. */
public class MoshiFactoryTest {
    /**
     * The factory is invoked directly rather than through a DI container, so this test class
     * builds its own Moshi.
     */
    private final Moshi moshi = MoshiFactory.INSTANCE.invoke(new r.a.a.e.a());

    /**
     * The two customer ids cover both account shapes. The first has a card number with its type,
     * and the second has only a checkout reference; the test expects them to read as
     * CardCodeType.Barcode and CardCodeType.Reference.
     */
    private static final String USER = "{\"ldap\":\"jdoe\",\"firstName\":\"John\",\"bu\":1,\"gender\":\"M\","
            + "\"pictureUrl\":\"jdoe.png\",\"isDefaultPicture\":false,\"dateTouApproval\":\"2021-03-04T10:15:30.000Z\","
            + "\"touUrl\":\"https://tou\",\"creditsUrl\":\"https://credits\","
            + "\"features\":{\"zalnebex\":{\"enabled\":true,\"hasAccessTo\":true,\"hasAcceptedTOU\":false}},"
            + "\"customerIds\":[{\"customerId\":\"c1\",\"bu\":1,\"cardNumber\":\"123\",\"cardNumberType\":\"EAN13\"},"
            + "{\"customerId\":\"c2\",\"bu\":3,\"customerCheckoutRef\":\"ref-9\"}]}";

    /**
     * The %s markers are plain characters to JSON; the round-trip equality check requires them to
     * come back unchanged.
     */
    private static final String LOYALTY = "{\"loyalty\":{\"bu\":1,\"title\":\"Club\",\"benefitType\":\"voucher\","
            + "\"benefitValue\":10.0,\"benefitPointsThreshold\":300,"
            + "\"createMembershipForm\":[{\"type\":\"MAIL\",\"required\":true}],"
            + "\"howItWorks\":[{\"title\":\"Earn\",\"text\":\"1 point per euro\"}],\"summary\":[\"-10%\"]},"
            + "\"pointsAndBenefits\":{\"totalPointsAmount\":500,\"pointsAmount\":150,"
            + "\"activeBenefits\":[{\"active\":true,\"expirationDate\":1614852930000,\"type\":\"voucher\",\"value\":5.0,"
            + "\"voucherCategory\":\"highlighted\",\"barcode\":\"999\",\"barcodeType\":\"CODE128\",\"title\":\"5 off\",\"description\":\"%s off\"}],"
            + "\"accruedBenefits\":[],"
            + "\"bmfrLoyaltyDisplay\":{\"membershipDate\":\"2020\",\"rankType\":\"Gold\",\"rankColor\":\"#ffcc00\","
            + "\"rankPercentageText\":\"5%\",\"rankPercentageIsDisplayed\":true,\"loyaltyPoints\":42,\"tip\":\"%s\","
            + "\"transformPointsButtonText\":\"Transform\",\"transformPointsButtonIsEnabled\":false,"
            + "\"voucherCreationTips\":{\"mainTip\":\"%s %s\",\"secondaryTip\":\"later\"}}},"
            + "\"state\":\"WAITING\",\"stateInfo\":{\"title\":\"Soon\",\"text\":\"Card on its way\"}}";

    @Test
    public void nestedModelsSurviveARoundTrip() throws Exception {
        JsonAdapter<SessionUser> users = moshi.adapter(SessionUser.class);
        // Read, write, then read again: the asserts run on the second read, so a field the writer
        // drops or renames fails here.
        SessionUser user = users.fromJson(users.toJson(users.fromJson(USER)));
        assertEquals("jdoe", user.getLdap());
        // The ISO timestamp in USER, read as UTC with milliseconds, equals 1614852930000 ms.
        // Reading it in a local time zone would shift it by whole hours and fail this check.
        assertEquals(new Date(1614852930000L), user.getDateTouApproval());
        assertTrue(user.getFeatures().getZalnebex().getHasAccessTo());
        // Which subtype an account becomes depends on the fields present in its JSON object; the
        // cast is part of the check.
        CardCodeType.Barcode card = (CardCodeType.Barcode) user.getCustomerIds().get(0).getAccount();
        // The wire value EAN13 must map to the constant EAN_13, whose name differs.
        assertEquals(CodeTypeEnum.EAN_13, card.getCodeType());
        assertEquals("ref-9", ((CardCodeType.Reference) user.getCustomerIds().get(1).getAccount()).getValue());

        JsonAdapter<Loyalty.AsJson> loyalties = moshi.adapter(Loyalty.AsJson.class);
        Loyalty.AsJson loyalty = loyalties.fromJson(LOYALTY);
        // Equality here relies on the models' equals over every nested value, not just the fields
        // asserted below.
        assertEquals(loyalty, loyalties.fromJson(loyalties.toJson(loyalty)));
        assertEquals(42, loyalty.getPointsAndBenefits().getBmfrLoyaltyDisplay().getLoyaltyPoints());
        assertEquals(Loyalty.VoucherCategory.highlighted, loyalty.getPointsAndBenefits().getActiveBenefits().get(0).getVoucherCategory());
        assertEquals("Card on its way", loyalty.getStateInfo().getText());
    }

    @Test
    public void adaptersRejectMissingNullAndMistypedValues() throws Exception {
        JsonAdapter<SessionUser> users = moshi.adapter(SessionUser.class);
        // Each case edits the valid sample by exact string replacement. If the search text stops
        // matching, the sample stays valid and fail() reports it as accepted.
        assertRejected(users, USER.replace("\"ldap\":\"jdoe\",", ""), "Required property 'ldap' missing at $");
        assertRejected(users, USER.replace("\"touUrl\":\"https://tou\"", "\"touUrl\":null"), "Non-null value 'touUrl' was null at $.touUrl");
        assertRejected(users, USER.replace("\"isDefaultPicture\":false", "\"isDefaultPicture\":\"no\""), "Expected a boolean but was STRING at path $.isDefaultPicture");
        // A barcode without its type cannot be shown, so the whole user is refused.
        assertRejected(users, USER.replace(",\"cardNumberType\":\"EAN13\"", ""), "Loyalty CardNumberType was null for bu 1");

        JsonAdapter<Loyalty.AsJson> loyalties = moshi.adapter(Loyalty.AsJson.class);
        // Renaming the key makes a required property missing; the path in the message points into
        // the nested loyalty object.
        assertRejected(loyalties, LOYALTY.replace("\"howItWorks\"", "\"howItWorksX\""), "Required property 'howItWorks' missing at $.loyalty");
        assertRejected(loyalties, LOYALTY.replace("\"pointsAmount\":150", "\"pointsAmount\":\"many\""), "Expected an int but was many at path $.pointsAndBenefits.pointsAmount");
        // Unknown barcode types read as null rather than failing.
        assertNull(loyalties.fromJson(LOYALTY.replace("CODE128", "QR")).getPointsAndBenefits().getActiveBenefits().get(0).getBarcodeType());
    }

    @Test
    public void emptyAnswerIsConsumed() throws Exception {
        // The body carries a field that Empty does not declare, which the adapter has to skip.
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("{\"status\":\"ok\"}"));
        moshi.adapter(Empty.class).fromJson(reader);
        // END_DOCUMENT shows that the adapter consumed the whole object, not just its opening
        // brace.
        assertEquals(JsonReader.Token.END_DOCUMENT, reader.peek());
    }

    /**
     * Only JsonDataException is caught. The AssertionError from fail() and any other exception
     * escape and fail the calling test.
     */
    private static void assertRejected(JsonAdapter<?> adapter, String json, String message) throws Exception {
        try {
            adapter.fromJson(json);
            fail("accepted " + json);
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
