package com.sap.csi.authenticator.util;

import android.net.Uri;

import com.sap.csi.authenticator.secstore.model.TrustedSite;

import java.util.Locale;
import java.util.UUID;

public class TrustedSiteUtil {

    /**
     * A static method to create trusted site.
     *
     * @param aScheme       the scheme
     * @param aHost         the host
     * @param aPort         the port number
     * @param aDefAccountId the default allocated account id at the trusted site
     */
    private static TrustedSite createTrustedSite(final String aScheme, final String aHost,
            String aPort, final String aDefAccountId) {

        return new TrustedSite.TrustedSiteBuilder()
                .scheme(aScheme)
                .host(aHost)
                .port(aPort)
                .accountId(aDefAccountId)
                .id(UUID.randomUUID().toString()).build();
    }

    /**
     * A static method to create trusted site.
     *
     * @param aUri          The URL of the trsuted site.
     * @param aDefAccountId the default allocated account id at the trusted site.
     */
    public static TrustedSite createTrustedSite(final Uri aUri, final String aDefAccountId) {
        final String oScheme = aUri.getScheme();
        final String oHost = aUri.getHost();
        final String oPort = getStringPort(aUri);
        return createTrustedSite(oScheme, oHost, oPort, aDefAccountId);
    }

    /**
     * A static method to obtain the trusted site hash. A hash is generated based on the scheme,
     * host and port of the passed Uri; the default port of the scheme is used if none is given.
     */
    public static int getHash(final Uri aUri) {
        final String oScheme = aUri.getScheme();
        final String oHost = aUri.getHost();
        final String oPort = getStringPort(aUri);
        int oHash;
        if ("".equals(oPort)) {
            oHash = (oScheme + oHost + getDefaultPort(oScheme)).hashCode();
        } else {
            // The parts are joined with no separator, so different scheme, host and port splits
            // can produce the same string and hash.
            oHash = (oScheme + oHost + oPort).hashCode();
        }
        return oHash;
    }

    /**
     * A static method to obtain the trusted site hash of a URL string.
     */
    public static int getHash(final String aUrl) {
        Uri oUri = Uri.parse(aUrl);
        return getHash(oUri);
    }

    /**
     * A helper method to return the string port of the passed scheme, in case the port is not
     * specified.
     */
    public static String getDefaultPort(String aScheme) {
        String oPort;
        // Any scheme other than http or https gets "0"; a null scheme throws here.
        if (aScheme.toLowerCase(Locale.ENGLISH).equals("http")) {
            oPort = "80";
        } else if (aScheme.toLowerCase(Locale.ENGLISH).equals("https")) {
            oPort = "443";
        } else {
            oPort = "0";
        }

        return oPort;
    }

    /**
     * A static method to retrieve the port string from an Uri object.
     *
     * @param aUri the URI
     */
    private static String getStringPort(Uri aUri) {

        int oPort = aUri.getPort();

        // Uri.getPort returns -1 when no port is given; this becomes the empty string used
        // elsewhere to mean "no port".
        return oPort == -1 ? "" : String.valueOf(oPort);
    }

    /**
     * Builds the trusted site string in the format <scheme>://<host> and appends the port number
     * if it is explicitly declared in the URL, for example (<scheme>://<host>:8080)
     */
    public static String getTrustedSiteDisplayText(final TrustedSite aSite) {
        final StringBuilder oBuilder = new StringBuilder();
        oBuilder.append(aSite.getShceme());
        oBuilder.append("://");
        oBuilder.append(aSite.getHost());
        oBuilder.append(! "".equals(aSite.getPort()) ? ":" + aSite.getPort() : "");

        return new String(oBuilder);
    }

    /**
     * A static method to construct the trusted site display name.
     */
    public static String getTrustedSiteDisplayText(final Uri aUri) {
        final StringBuilder oBuilder = new StringBuilder();
        oBuilder.append(aUri.getScheme());
        oBuilder.append("://");
        // The authority can include user info and the port, so output may differ from the
        // TrustedSite overload.
        oBuilder.append(aUri.getAuthority());

        return new String(oBuilder);
    }

}
