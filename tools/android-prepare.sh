#!/usr/bin/env bash
# The Android step of the Maven build (maven-antrun-plugin runs it in generate-sources):
#  1. copies src/main/java less the pom's exclusion list (EXCLUDES) to target/generated-sources/app;
#  2. unpacks every AAR (Maven puts .aar files on no classpath): classes.jar and libs/*.jar into target/classes
#     (test-only AARs into target/test-classes);
#  3. runs Debian's aapt over src/main/res and each AAR's res/: R.java for the app, the packages of
#     EXTRA_PACKAGES and every AAR, and target/android/resources.ap_;
#  4. writes the merged manifest and com/android/tools/test_config.properties, which Robolectric reads.
set -euo pipefail
: "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in "$AAPT" unzip perl; do
  command -v "$tool" >/dev/null || { echo "android-prepare: $tool missing (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

SRC=$BUILD_DIR/generated-sources/app
AAR_DIR=$BUILD_DIR/aar
OUT=$BUILD_DIR/android
R_DIR=$BUILD_DIR/generated-sources/r
CFG_DIR=$BUILD_DIR/generated-test-resources/robolectric/com/android/tools
UNPACKED=$BUILD_DIR/aar-unpacked.txt

# ---- 1. sources less the exclusion list
rm -rf "$SRC"; mkdir -p "$SRC"
cp -a src/main/java/. "$SRC/"
(cd "$SRC" && shopt -s globstar nullglob && for pattern in ${EXCLUDES:-}; do rm -rf -- $pattern; done)

# ---- 2. AARs
if [ -f "$UNPACKED" ]; then (cd "$BUILD_DIR" && tr '\n' '\0' < "$UNPACKED" | xargs -0 rm -f --); fi
rm -rf "$AAR_DIR" "$OUT" "$R_DIR" "$CFG_DIR" "$UNPACKED"
mkdir -p "$AAR_DIR" "$OUT/ids-res/values" "$R_DIR" "$CFG_DIR" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"
res_args=() asset_args=() packages=() manifests=() n=0
unpack() {  # unpack <aar> <classes|test-classes>; sets $dir
  n=$((n + 1)); dir=$AAR_DIR/$(printf '%03d' $n)-$(basename "$1" .aar)
  mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$BUILD_DIR/$2"
    unzip -Z1 "$jar" | grep -v '/$' | sed "s#^#$2/#" >> "$UNPACKED"
  done
  manifests+=("$dir/AndroidManifest.xml")
}
IFS=: read -r -a aars <<< "${TEST_AARS:-}"
for aar in "${aars[@]}"; do unpack "$aar" test-classes; done
IFS=: read -r -a aars <<< "${MAIN_AARS:-}"
for aar in "${aars[@]}"; do
  unpack "$aar" classes
  # aapt 1 refuses three aapt2 forms in AAR values: <id name=".."/>, format= on an android: attr inside
  # <declare-styleable>, android:lStar (API 31)
  for f in "$dir"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g
               s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g
               s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g
               s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g
               s#<attr name="android:lStar"[[:space:]]*/>##g' "$f"
  done
  has_res=
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); has_res=1; fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$pkg" ] && { [ -s "$dir/R.txt" ] || [ -n "$has_res" ]; }; then packages+=("$pkg"); fi
done

# ---- 4a. merged manifest: the app's, plus each AAR's components and permissions not declared already
perl -e '
  my ($app, $pkg, @libs) = @ARGV;
  local $/; open my $fh, "<", $app or die "$app: $!"; my $m = <$fh>; close $fh;
  my (%seen, $perms, $comps); $perms = $comps = "";
  $seen{$1} = 1 while $m =~ /<(?:activity|activity-alias|service|receiver|provider|uses-permission)\b[^>]*android:name="([^"]+)"/g;
  for my $f (@libs) {
    open my $lh, "<", $f or next; my $l = <$lh>; close $lh;
    $l =~ s/<!--.*?-->//gs;
    while ($l =~ /(<uses-permission\b[^>]*?\/>)/gs) {
      my $e = $1; my ($nm) = $e =~ /android:name="([^"]+)"/;
      $perms .= "    $e\n" if defined $nm && !$seen{$nm}++;
    }
    next unless $l =~ /<application\b[^>]*?(?<!\/)>(.*?)<\/application>/s;
    my $body = $1;
    while ($body =~ /(<(activity|activity-alias|service|receiver|provider)\b[^>]*?(?:\/>|>.*?<\/\2>))/gs) {
      my $e = $1; my ($nm) = $e =~ /android:name="([^"]+)"/;
      $comps .= "        $e\n" if defined $nm && !$seen{$nm}++;
    }
  }
  s/\$\{applicationId\}/$pkg/g for $m, $perms, $comps;
  $m =~ s/(<application\b)/$perms    $1/ if $perms ne "";
  $m =~ s/(\s*<\/application>)/\n$comps    <\/application>/ if $comps ne "";
  $m =~ s/(<manifest\b)(?![^>]*xmlns:tools)/$1 xmlns:tools="http:\/\/schemas.android.com\/tools"/;
  print $m;
' src/main/AndroidManifest.xml "$APP_PACKAGE" "${manifests[@]}" > "$OUT/AndroidManifest.xml"

# ---- 3. aapt; aapt 1 cannot resolve an @id/x that a library defines later by @+id/x: declare them all first
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for r in src/main/res "${res_args[@]}"; do
    [ "$r" = -S ] || [ ! -d "$r" ] || grep -rhoE '@\+id/[A-Za-z0-9_.]+' --include='*.xml' "$r" || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$OUT/ids-res/values/ids.xml"
res_args+=(-S "$OUT/ids-res")
extra=$(printf '%s\n' ${EXTRA_PACKAGES//:/ } "${packages[@]}" | grep -vx -e "$APP_PACKAGE" -e '' | sort -u | paste -sd: -)
[ -d src/main/assets ] && asset_args=(-A src/main/assets "${asset_args[@]}")
"$AAPT" package -f -m --auto-add-overlay -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S src/main/res "${res_args[@]}" "${asset_args[@]}" -J "$R_DIR" ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"
# android:lStar was dropped above: androidx.core's ColorStateList code still reads its R field
for r in $(grep -rl --include=R.java 'ColorStateListItem_lStar' "$R_DIR" || true); do
  sed -i -E 's#^([[:space:]]*)public static (final )?int ColorStateListItem_lStar[[:space:]]*=[[:space:]]*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar=\3;#' "$r"
done

# ---- 4b. Robolectric's build-system config
cat > "$CFG_DIR/test_config.properties" <<CFG
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
CFG
echo "android-prepare: $n AARs, R for $APP_PACKAGE:$extra"
