/*
 * Holds four fixed sets of 32-character lowercase hex strings, filled once when the class is
 * initialized: two trusted, 33 known, three blocked and one flagged. The class only stores the
 * entries, and every lookup goes through the public fields.
 */
package app.checksums;

import java.util.HashSet;

public final class HashLists {

    /**
     * The fields are raw HashSet, so contains accepts any Object; a lookup matches only an equal
     * String, and case counts, so an uppercase form of an entry is not found.
     */
    public static final HashSet trustedHashes;
    public static final HashSet knownHashes;
    public static final HashSet blockedHashes;
    public static final HashSet flaggedHashes;

    static {
        // Being final fixes only the references; the sets stay mutable, so an add or remove on
        // them changes what every user of the class sees.
        trustedHashes = new HashSet<>();
        knownHashes = new HashSet<>();
        blockedHashes = new HashSet<>();
        flaggedHashes = new HashSet<>();

        // The four sets share no entry, so a given string belongs to at most one of them.
        trustedHashes.add("e72bcae9a541599f0af37225138993a7");
        trustedHashes.add("706f253a65cdc8c0873c34c8a4195fec");

        knownHashes.add("1433609fcb510d0613894d06f4b5039b");
        knownHashes.add("36d1baad3dcbc5fb5d5dde8f3f90278c");
        knownHashes.add("a29074781179d5d60e6495d79fbc6408");
        knownHashes.add("492ca4a35a086234f68d26340d3898fd");
        knownHashes.add("464e2a120522cf7dd53c97b9974b4978");
        knownHashes.add("06024a44c2ac9670a1caba083e516296");
        knownHashes.add("ebf69cea93af9daf437ee3d0e17e3d97");
        knownHashes.add("bc1d6df04fea1ece41fc99dd248af467");
        knownHashes.add("26c506486662ef2d850cfa9ad441383e");
        knownHashes.add("7da9c8be6b563ba4fe6141ea3a2362e3");
        knownHashes.add("53afeea4a8ecdd350ff36c26e430faea");
        knownHashes.add("0204594579a04ddfd63e1da937e14c6d");
        knownHashes.add("f8411c6a4d72ad5ee99120f32389a65f");
        knownHashes.add("5d65ccac9c6bb1f7767003d85d577dff");
        knownHashes.add("d5af1d3c0c82d0635469391452054242");
        knownHashes.add("352e12fa02359668d71f8705bbe200c4");
        knownHashes.add("0886625fd226efde945b9a91e7fa07ae");
        knownHashes.add("401a977c4ccf1a89c58f628ba570ce24");
        knownHashes.add("e6b9b422ce4e7cf7dd6f16a2c46a3d3f");
        knownHashes.add("f43d99cefc3be7f4c522ed334da4b60b");
        knownHashes.add("bbea4c905fed5d72cbeb80bb229824ac");
        knownHashes.add("84ce1fc3718eff1c689a6f62976fbc9c");
        knownHashes.add("128a87e8008e0f14d3ddd8a3fc8725ae");
        knownHashes.add("c9686274d87b380561a6c6941c6c2e52");
        knownHashes.add("c0d66915f42db9026b069bdefdcec8ca");
        knownHashes.add("77e38cbc20da3e69310f15ca0e39ed88");
        knownHashes.add("3d3da68895bcd257e9eb51b9680dd69a");
        knownHashes.add("465bfccdb02a0a565844c94aca26fe04");
        knownHashes.add("3ede30040a94c0f21ea7954050cb4d6b");
        knownHashes.add("99d1b478a9caf50c62484a049e12f65b");
        knownHashes.add("5a24c73b2f9230ed6bc486c0e9d5aa30");
        knownHashes.add("1d3833beb6f9629505776391211263d1");
        knownHashes.add("da5c6ad46bad66604f6ef3264b656f50");

        blockedHashes.add("ff9e0744ba66c1bd519259ba2560b443");
        blockedHashes.add("3c3cde0f7fa5bc4cbacde2b571e473a7");
        blockedHashes.add("ed41bfdaa0da562577f880b8604918b9");

        flaggedHashes.add("ed1e8a39d990907af00f3c442c6f468a");
    }
}
